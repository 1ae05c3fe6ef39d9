/*
 * Exercises the Insert and Configure items of the empty-space menu. Insert must add an allocation
 * to the band under the pointer at the clicked time, open a properties window that depends on the
 * task, and add nothing when the click falls below the data area. Configure must move tasks
 * between the active and inactive lists: Update applies the change, Cancel discards it, and the
 * chart's rows follow the active list.
 */
package com.jrefinery.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jrefinery.chart.entity.CategoryItemEntity;
import com.jrefinery.data.SampleTaskProperties;
import com.jrefinery.data.TimeAllocation;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.GregorianCalendar;

import org.junit.Test;

public class InsertConfigureTest extends PlannerTestCase {

    private static final int RIGHT = InputEvent.BUTTON3_MASK;

    /**
     * GregorianCalendar counts months from zero.
     */
    private int x(int year, int month, int day) throws Exception {
        return (int)axis().translateValueToJava2D(new GregorianCalendar(year, month, day).getTimeInMillis(),
                                                  dataArea());
    }

    private int count(int series, String task) {
        return data().getIntervalCount(series, data().getCategories().get(data().getCategories().indexOf(task)));
    }

    /** Right-clicks an empty place and picks Insert. */
    private void insertAt(int x, int y) throws Exception {
        // The click must miss every bar, because ChartPanel opens this menu only where no entity
        // is.
        assertNull(read(() -> panel.getRenderingInfo().getEntityCollection().getEntity(x, y)));
        click(x, y, RIGHT);
        clickMenuItem("Insert");
    }

    @Test
    public void insertAddsAnItemInTheBandUnderThePointerAndOpensItsProperties() throws Exception {
        int x = x(2002, 1, 15);
        insertAt(x, centreY(entity(0, "Sample O2", 0)));
        assertEquals(5, count(0, "Sample O2"));
        // The test takes category 1 to be Sample O2; the new item is appended at index 4.
        TimeAllocation inserted = data().getSeries(0).getTimeAllocation(data().getCategories().get(1), 4);
        assertEquals(axis().translateJava2DtoValue(x, dataArea()),
                     inserted.getStart().getTime(), 1.0);
        // A Sample O2 item gets SampleTaskProperties and opens its own window, whereas the Stirrer
        // item below opens a TimeWindow.
        assertTrue(inserted.getProperties() instanceof SampleTaskProperties);
        assertSame(inserted, window(SampleTaskPropertiesWindow.class).allocation);

        paint();
        insertAt(x(2001, 10, 15), centreY(entity(1, "Stirrer", 0)));
        assertEquals(4, count(1, "Stirrer"));
        assertSame(data().getSeries(1).getTimeAllocation(data().getCategories().get(0), 3),
                   window(TimeWindow.class).allocation);

        paint();
        int allocations = entities().size();
        // Five pixels below the data area lies in no band, so Insert must add no bar there.
        insertAt(x, (int)dataArea().getMaxY() + 5);
        paint();
        assertEquals(allocations, entities().size());
    }

    private ConfigureWindow configure() throws Exception {
        paint();
        // Configure is reached by a right-click below the data area, where no bar can be.
        click(x(2001, 11, 1), (int)dataArea().getMaxY() + 5, RIGHT);
        clickMenuItem("Configure");
        return window(ConfigureWindow.class);
    }

    /** Returns whether the last painting drew a band for the task. */
    private boolean drawn(String task) throws Exception {
        int index = data().getCategories().indexOf(task);
        // exists(0, task) holds once drawCategoryItem has added series 0's band info for that row
        // in the last painting.
        return index >= 0
               && read(() -> panel.getRenderingInfo().getEntityCollection().exists(0, data().getCategories().get(index)));
    }

    /** Returns how many bars the last painting drew in the task's row. */
    private int bars(String task) throws Exception {
        int count = 0;
        for (Object entity : entities()) {
            count += task.equals(((CategoryItemEntity)entity).getCategory()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void configureMovesTasksBetweenActiveAndInactiveAndTheRowsFollow() throws Exception {
        ConfigureWindow window = configure();
        int bars = bars("Sample CO2");
        assertTrue(bars > 0);
        assertEquals(7, window.activeTaskModel.size());
        onEdt(() -> {
            window.activeTaskList.setSelectedValue("Sample CO2", false);
            window.rightArrow.doClick();
            window.update.doClick();
        });
        assertFalse(data().getCategories().contains("Sample CO2"));
        CategoryItemEntity bar = entity(0, "Sample O2", 0);
        // A press, drag and release on a bar, followed by refresh(), must not bring the removed
        // task back.
        mouse(MouseEvent.MOUSE_PRESSED, centreX(bar), centreY(bar), InputEvent.BUTTON1_MASK);
        mouse(MouseEvent.MOUSE_DRAGGED, centreX(bar) + 30, centreY(bar), InputEvent.BUTTON1_MASK);
        mouse(MouseEvent.MOUSE_RELEASED, centreX(bar) + 30, centreY(bar), InputEvent.BUTTON1_MASK);
        onEdt(() -> demo.refresh());
        paint();
        assertFalse(data().getCategories().contains("Sample CO2"));
        // Six rows remain of the seven active tasks.
        assertEquals(6, data().getCategoryCount());
        assertFalse(drawn("Sample CO2"));

        ConfigureWindow cancelled = configure();
        onEdt(() -> {
            cancelled.activeTaskList.setSelectedValue("Stirrer", false);
            cancelled.rightArrow.doClick();
            cancelled.cancel.doClick();
        });
        // Cancel leaves the row count as it was, even though Stirrer was moved in the window.
        assertEquals(6, data().getCategoryCount());

        ConfigureWindow again = configure();
        // Sample CO2 is still inactive after the first Update.
        assertEquals(1, again.inactiveTaskModel.size());
        onEdt(() -> {
            again.inactiveTaskList.setSelectedValue("Sample CO2", false);
            again.leftArrow.doClick();
            again.update.doClick();
        });
        paint();
        assertEquals(7, data().getCategoryCount());
        assertTrue(drawn("Sample CO2"));
        // The restored row draws as many bars as before it was removed, so its allocations are
        // kept while it is inactive.
        assertEquals(bars, bars("Sample CO2"));
    }
}
