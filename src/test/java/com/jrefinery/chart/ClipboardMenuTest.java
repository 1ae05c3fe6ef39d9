/*
 * Drives the planner's popup menus through simulated clicks on a painted chart, then checks the
 * dataset: copy and paste, cut and Undo Cut, Paste To another series, and Select All. Bars are
 * found as entities of the last painting, so the tests call paint() again after a change before
 * they look bars up anew. Times that come from pixel positions are compared with a tolerance of
 * one pixel's worth of milliseconds on the date axis.
 */
package com.jrefinery.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jrefinery.chart.entity.CategoryItemEntity;
import com.jrefinery.data.TimeAllocation;

import java.awt.event.InputEvent;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class ClipboardMenuTest extends PlannerTestCase {

    /**
     * Button masks handed to click(); selectAnd adds CTRL_MASK to LEFT to extend a selection
     * rather than replace it.
     */
    private static final int LEFT = InputEvent.BUTTON1_MASK;
    private static final int RIGHT = InputEvent.BUTTON3_MASK;

    private Object task(String name) {
        return data().getCategories().get(data().getCategories().indexOf(name));
    }

    private int count(int series, String task) {
        return data().getIntervalCount(series, task(task));
    }

    private TimeAllocation allocation(int series, String task, int index) {
        return data().getSeries(series).getTimeAllocation(task(task), index);
    }

    /**
     * Milliseconds spanned by one pixel of the date axis, taken as the difference between the
     * values at x = 1 and x = 0 in the current data area.
     */
    private double millisPerPixel() throws Exception {
        Rectangle2D dataArea = dataArea();
        return axis().translateJava2DtoValue(1.0f, dataArea) - axis().translateJava2DtoValue(0.0f, dataArea);
    }

    /** Selects the bars, the first alone and the others with ctrl, then picks an item of the bar menu. */
    private void selectAnd(String barMenuItem, CategoryItemEntity... bars) throws Exception {
        // The first plain click starts a fresh selection, ctrl-clicks add the rest, and the
        // closing right-click on the last bar opens the bar menu whose item is then picked.
        click(bars[0], LEFT);
        for (int i = 1; i < bars.length; i++) {
            click(bars[i], InputEvent.CTRL_MASK + LEFT);
        }
        click(bars[bars.length - 1], RIGHT);
        clickMenuItem(barMenuItem);
    }

    @Test
    public void copiedBarsArePastedRelativeToTheClickInTheirRows() throws Exception {
        CategoryItemEntity first = entity(0, "Sample O2", 0);
        CategoryItemEntity second = entity(1, "Sample O2", 0);
        TimeAllocation original = first.getTimeAllocation();
        selectAnd("Copy", first, second);
        // The paste click lies 150 pixels right of the second bar's centre, and the check below
        // expects the first bar's copy to start 150 pixels right of where that bar started.
        int shift = 150;
        rightClickEmpty(centreX(second) + shift);
        clickMenuItem("Paste");
        assertEquals(5, count(0, "Sample O2"));
        assertEquals(5, count(1, "Sample O2"));
        // The original stays at index 0 and the copy is appended at index 4, the last of five.
        assertSame(original, allocation(0, "Sample O2", 0));
        TimeAllocation pasted = allocation(0, "Sample O2", 4);
        double expected = axis().translateJava2DtoValue((float)(((Rectangle2D)first.getArea()).getX() + shift),
                                                        dataArea());
        assertEquals(expected, pasted.getStart().getTime(), millisPerPixel());
        assertEquals(original.getLength(), pasted.getLength());
        // Properties are shared by the copy, not duplicated.
        assertSame(original.getProperties(), pasted.getProperties());
    }

    @Test
    public void cutBarsArePastedOrPutBackByUndoCut() throws Exception {
        CategoryItemEntity bar = entity(0, "Sample CO2", 0);
        // Start time before the cut; pasting 100 pixels right of the bar's centre must move the
        // start by 100 pixels' worth of milliseconds.
        long start = bar.getTimeAllocation().getStart().getTime();
        selectAnd("Cut", bar);
        assertEquals(0, count(0, "Sample CO2"));
        rightClickEmpty(centreX(bar) + 100);
        clickMenuItem("Paste");
        assertEquals(1, count(0, "Sample CO2"));
        assertEquals(start + 100 * millisPerPixel(), allocation(0, "Sample CO2", 0).getStart().getTime(), millisPerPixel());

        // Repaint so that the pasted bar has an entity to select.
        paint();
        CategoryItemEntity pasted = entity(0, "Sample CO2", 0);
        selectAnd("Cut", pasted);
        assertEquals(0, count(0, "Sample CO2"));
        // ChartPanel enables Undo Cut only when the clipboard flag is set and the planner reports
        // a cut.
        rightClickEmpty(200);
        assertTrue(menuItemEnabled("Undo Cut"));
        clickMenuItem("Undo Cut");
        // Undo Cut must put back the very allocation object that was cut, at its old start time.
        assertSame(pasted.getTimeAllocation(), allocation(0, "Sample CO2", 0));
        assertEquals(pasted.getTimeAllocation().getStart().getTime(), allocation(0, "Sample CO2", 0).getStart().getTime());
    }

    @Test
    public void cuttingTheEarliestBarsStartsTheDateAxisAtTheNextItem() throws Exception {
        // Cuts the first Stirrer bar of series 0 to 3; after repainting, the left edge of the data
        // area must map to the start of the first Sample O2 bar.
        selectAnd("Cut", entity(0, "Stirrer", 0), entity(1, "Stirrer", 0), entity(2, "Stirrer", 0), entity(3, "Stirrer", 0));
        paint();
        assertEquals(allocation(0, "Sample O2", 0).getStart().getTime(),
                     axis().translateJava2DtoValue((float)dataArea().getX(), dataArea()), millisPerPixel());
    }

    @Test
    public void pasteToPutsBarsOfOneChamberIntoAnotherAtTheSameTimes() throws Exception {
        selectAnd("Copy", entity(0, "Sample O2", 0), entity(1, "Sample O2", 0));
        rightClickEmpty(200);
        // ChartPanel enables Paste To only when the planner reports that the selection lies in one
        // series, and these two bars come from series 0 and 1.
        assertFalse(menuItemEnabled("Paste To"));

        paint();
        TimeAllocation first = allocation(0, "Sample O2", 0);
        TimeAllocation second = allocation(0, "Sample O2", 1);
        selectAnd("Copy", entity(0, "Sample O2", 0), entity(0, "Sample O2", 1));
        rightClickEmpty(200);
        assertTrue(menuItemEnabled("Paste To"));
        // Chamber 3 is series index 2, since createPopupMenu fills Paste To in series order.
        clickMenuItem("Paste To", "Chamber 3");
        // The two copies are appended to series 2 at indexes 5 and 6 with unchanged times, and
        // series 0 keeps its four bars because this was a copy.
        assertEquals(7, count(2, "Sample O2"));
        assertEquals(first.getStart(), allocation(2, "Sample O2", 5).getStart());
        assertEquals(first.getEnd(), allocation(2, "Sample O2", 5).getEnd());
        assertEquals(second.getStart(), allocation(2, "Sample O2", 6).getStart());
        assertEquals(4, count(0, "Sample O2"));
    }

    @Test
    public void selectAllMarksTheBarsOfOneChamberOrOfAll() throws Exception {
        // With nothing on the clipboard, all three items that need the clipboard flag are
        // disabled.
        rightClickEmpty(200);
        assertFalse(menuItemEnabled("Paste"));
        assertFalse(menuItemEnabled("Paste To"));
        assertFalse(menuItemEnabled("Undo Cut"));
        // Chamber 2 is series index 1, so a bar must be selected exactly when it belongs to series
        // 1.
        clickMenuItem("Select All", "Chamber 2");
        for (Object item : entities()) {
            CategoryItemEntity entity = (CategoryItemEntity)item;
            assertEquals(entity.getSeries() == 1, entity.getTimeAllocation().getSelected());
        }
        paint();
        rightClickEmpty(200);
        // All Chambers sends SELECT_ALL followed by ALL_CHAMBERS, after which every drawn bar must
        // be selected.
        clickMenuItem("Select All", "All Chambers");
        for (Object item : entities()) {
            assertTrue(((CategoryItemEntity)item).getTimeAllocation().getSelected());
        }
    }
}
