/*
 * Checks a painting of the chart against the dataset: one entity per time allocation, each with
 * its left edge at the allocation's start on the date axis. It also checks that the panel's tool
 * tip at a bar's centre is that bar's own text.
 */
package com.jrefinery.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jrefinery.chart.entity.CategoryItemEntity;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

public class DrawingTest extends PlannerTestCase {

    @Test
    public void paintingGivesOneBarPerAllocationAtItsStart() throws Exception {
        int allocations = 0;
        for (int series = 0; series < data().getSeriesCount(); series++) {
            Iterator iterator = data().getCategories().iterator();
            while (iterator.hasNext()) {
                // Math.max stops a negative interval count from lowering the total.
                allocations += Math.max(0, data().getIntervalCount(series, iterator.next()));
            }
        }
        // Guards that the fixture holds enough allocations for the comparison to mean something.
        assertTrue(allocations > 40);
        Set drawn = new HashSet();
        Rectangle2D dataArea = dataArea();
        for (Object item : entities()) {
            CategoryItemEntity entity = (CategoryItemEntity)item;
            drawn.add(entity.getTimeAllocation());
            double x = axis().translateValueToJava2D(entity.getTimeAllocation().getStart().getTime(), dataArea);
            assertEquals(x, ((Rectangle2D)entity.getArea()).getX(), 1e-9);
        }
        assertEquals(allocations, entities().size());
        // A set of distinct allocations as large as the entity list shows that no allocation got
        // two bars.
        assertEquals(allocations, drawn.size());
    }

    @Test
    public void hoveringABarShowsItsToolTip() throws Exception {
        CategoryItemEntity entity = entity(1, "Sample O2", 0);
        // A move event at the bar's centre; getToolTipText finds the entity there after undoing
        // the panel's insets and scale.
        MouseEvent hover = new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, centreX(entity), centreY(entity), 0, false);
        assertEquals("Chamber 2, Sample O2 = " + entity.getTimeAllocation().getStart().getTime(),
                     panel.getToolTipText(hover));
    }
}
