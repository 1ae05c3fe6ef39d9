/*
 * Drives the planner's chart with mouse events dispatched straight to the panel, testing selection
 * by plain, Ctrl and Shift clicks and by clicking empty space, dragging a bar along the date axis,
 * and the properties windows of several task types. Entity positions come from the panel's last
 * painting, so openProperties paints before it looks a bar up. Each properties window edits the
 * allocation it was opened for in place; Update applies the edits and closes the window, and
 * Cancel discards them.
 */
package com.jrefinery.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jrefinery.chart.entity.CategoryItemEntity;
import com.jrefinery.data.InjectTaskProperties;
import com.jrefinery.data.ProposalTaskProperties;
import com.jrefinery.data.StirrerTaskProperties;
import com.jrefinery.data.TimeAllocation;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.Date;

import org.junit.Test;

public class MouseTest extends PlannerTestCase {

    private static final int LEFT = InputEvent.BUTTON1_MASK;
    private static final int RIGHT = InputEvent.BUTTON3_MASK;
    /**
     * Time that one click on a start or end arrow button moves an allocation, as the checks below
     * expect.
     */
    private static final long STEP = 999999L;

    /**
     * Counts across the entities of every series, not just one.
     */
    private int selectedCount() throws Exception {
        int count = 0;
        for (Object entity : entities()) {
            if (((CategoryItemEntity)entity).getTimeAllocation().getSelected()) {
                count++;
            }
        }
        return count;
    }

    private static boolean selected(CategoryItemEntity entity) {
        return entity.getTimeAllocation().getSelected();
    }

    /** Right-clicks a bar and picks Properties in its menu; returns its allocation. */
    private TimeAllocation openProperties(int series, String task, int index) throws Exception {
        // Earlier edits may have moved bars, and entities hold the areas of the last painting.
        paint();
        CategoryItemEntity entity = entity(series, task, index);
        click(entity, RIGHT);
        clickMenuItem("Properties");
        // The window edits this same allocation, so callers can check it after Update.
        return entity.getTimeAllocation();
    }

    @Test
    public void clicksSelectToggleAddARangeAndClear() throws Exception {
        CategoryItemEntity first = entity(0, "Sample O2", 0);
        CategoryItemEntity second = entity(1, "Sample O2", 0);
        click(first, LEFT);
        assertTrue(selected(first));
        assertEquals(1, selectedCount());
        // Clicking an item that is already selected clears it again.
        click(first, LEFT);
        assertEquals(0, selectedCount());
        click(first, LEFT);
        // Ctrl adds to the selection instead of replacing it.
        click(second, InputEvent.CTRL_MASK + LEFT);
        assertTrue(selected(first) && selected(second));
        assertEquals(2, selectedCount());

        CategoryItemEntity last = entity(3, "Sample O2", 3);
        // Shift-click extends the selection to this item. The checks expect items of series 1, 2
        // and 3 in the Sample O2 row to join, but not series 2's item 4 or anything in the Sample
        // CO2 row.
        click(last, InputEvent.SHIFT_MASK + LEFT);
        assertTrue(selected(last) && selected(entity(2, "Sample O2", 0)) && selected(entity(3, "Sample O2", 0)));
        assertTrue(selected(entity(1, "Sample O2", 1)));
        assertFalse(selected(entity(2, "Sample O2", 4)));
        assertFalse(selected(entity(0, "Sample CO2", 0)));

        Rectangle2D dataArea = dataArea();
        // A click at half the data area's height and 2 px inside its right edge is expected to hit
        // no bar, and it clears the whole selection.
        click((int)dataArea.getMaxX() - 2, (int)(dataArea.getY() + dataArea.getHeight() * 3.5 / 7), LEFT);
        assertEquals(0, selectedCount());
    }

    @Test
    public void draggingABarMovesItByThePixelsKeepingItsLength() throws Exception {
        CategoryItemEntity entity = entity(0, "Sample CO2", 0);
        TimeAllocation allocation = entity.getTimeAllocation();
        long length = allocation.getLength();
        Rectangle2D dataArea = dataArea();
        // Expected new start is the axis value 40 px right of the bar's left edge.
        double expected = axis().translateJava2DtoValue((float)(((Rectangle2D)entity.getArea()).getX() + 40), dataArea);
        // Milliseconds per pixel; a tenth of this is the tolerance for rounding pixels to times.
        double millisPerPixel = axis().translateJava2DtoValue(1.0f, dataArea) - axis().translateJava2DtoValue(0.0f, dataArea);
        int x = centreX(entity);
        int y = centreY(entity);
        mouse(MouseEvent.MOUSE_PRESSED, x, y, LEFT);
        // Two drags of 20 px each must add up to the same 40 px move as one drag.
        mouse(MouseEvent.MOUSE_DRAGGED, x + 20, y, LEFT);
        mouse(MouseEvent.MOUSE_DRAGGED, x + 40, y, LEFT);
        mouse(MouseEvent.MOUSE_RELEASED, x + 40, y, LEFT);
        assertEquals(expected, allocation.getStart().getTime(), millisPerPixel / 10);
        assertEquals(length, allocation.getLength());
    }

    @Test
    public void propertiesWindowsApplyWhatTheyEditOnUpdate() throws Exception {
        TimeAllocation stirrer = openProperties(0, "Stirrer", 1);
        long start = stirrer.getStart().getTime();
        long end = stirrer.getEnd().getTime();
        StirrerTaskPropertiesWindow stirrerWindow = window(StirrerTaskPropertiesWindow.class);
        onEdt(() -> {
            // Start moves later and end earlier by one step each, shortening the item by two
            // steps.
            stirrerWindow.rightModifyStartTime.doClick();
            stirrerWindow.leftModifyEndTime.doClick();
            stirrerWindow.description.setText("stir slowly");
            stirrerWindow.update.doClick();
        });
        assertEquals(start + STEP, stirrer.getStart().getTime());
        assertEquals(end - STEP, stirrer.getEnd().getTime());
        assertEquals("stir slowly", ((StirrerTaskProperties)stirrer.getProperties()).getDescription());
        // Update also closes the window.
        assertFalse(stirrerWindow.isDisplayable());

        TimeAllocation sample = openProperties(0, "Sample O2", 1);
        long sampleStart = sample.getStart().getTime();
        SampleTaskPropertiesWindow sampleWindow = window(SampleTaskPropertiesWindow.class);
        onEdt(() -> {
            sampleWindow.rightModifyStartTime.doClick();
            // Two clicks move the start by two steps.
            sampleWindow.rightModifyStartTime.doClick();
            sampleWindow.update.doClick();
        });
        assertEquals(sampleStart + 2 * STEP, sample.getStart().getTime());
        // Moving a sample's start must still leave its length at exactly this value.
        assertEquals(999999999L, sample.getLength());

        TimeAllocation inject = openProperties(0, "Inject Chemical One", 0);
        InjectTaskPropertiesWindow injectWindow = window(InjectTaskPropertiesWindow.class);
        onEdt(() -> {
            injectWindow.description.setText("dose");
            // The duration field is read as hours: 8760 becomes 8760 × 3600000 ms.
            injectWindow.timeDuration.setText("8760");
            injectWindow.update.doClick();
        });
        assertEquals("dose", ((InjectTaskProperties)inject.getProperties()).getDescription());
        assertEquals(8760 * 60 * 60 * 1000L, inject.getLength());

        TimeAllocation plain = openProperties(1, "Stirrer", 0);
        // A Stirrer item of series 1 opens the generic time window rather than a Stirrer window.
        TimeWindow timeWindow = window(TimeWindow.class);
        onEdt(() -> {
            timeWindow.timeDuration.setText("5");
            timeWindow.update.doClick();
        });
        assertEquals(5 * 60 * 60 * 1000L, plain.getLength());
    }

    @Test
    public void cancelAndAnEmptyDurationChangeNothing() throws Exception {
        TimeAllocation sample = openProperties(0, "Sample O2", 1);
        Date start = sample.getStart();
        SampleTaskPropertiesWindow sampleWindow = window(SampleTaskPropertiesWindow.class);
        onEdt(() -> {
            sampleWindow.rightModifyStartTime.doClick();
            // Cancel discards the pending start move and closes the window.
            sampleWindow.cancel.doClick();
        });
        assertEquals(start, sample.getStart());
        // window() only returns displayable windows, so a closed window gives null.
        assertNull(window(SampleTaskPropertiesWindow.class));

        TimeAllocation plain = openProperties(1, "Stirrer", 0);
        long length = plain.getLength();
        TimeWindow timeWindow = window(TimeWindow.class);
        onEdt(() -> {
            // An empty duration leaves the length unchanged rather than failing or setting zero.
            timeWindow.timeDuration.setText("");
            timeWindow.update.doClick();
        });
        assertEquals(length, plain.getLength());
    }

    @Test
    public void proposalWindowStoresDescriptionPersonAndDuration() throws Exception {
        ProposalTaskProperties properties = new ProposalTaskProperties("survey", "Ann");
        // A one-hour allocation built directly; no chart item is involved.
        TimeAllocation allocation = new TimeAllocation(new Date(0L), new Date(3600000L), properties);
        onEdt(() -> properties.showProperties(allocation, demo));
        ProposalTaskPropertiesWindow window = window(ProposalTaskPropertiesWindow.class);
        assertEquals("Ann", window.personInCharge.getText());
        onEdt(() -> {
            window.description.setText("deep survey");
            window.personInCharge.setText("Bob");
            window.timeDuration.setText("4");
            window.update.doClick();
        });
        assertEquals("deep survey", properties.getDescription());
        assertEquals("Bob", properties.getPersonInCharge());
        // getDuration is in hours here, so "4" gives 4, while getLength elsewhere is in
        // milliseconds.
        assertEquals(4L, allocation.getDuration().longValue());
    }
}
