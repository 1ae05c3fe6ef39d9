package com.jrefinery.chart;

import com.jrefinery.chart.demo.GanttDemo;
import com.jrefinery.chart.entity.CategoryItemEntity;
import com.jrefinery.data.MultiIntervalCategoryDataset;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the planner as its main method does, and gives its tests the panel's entities.
 */
public abstract class PlannerTestCase {

    protected GanttDemo demo;
    protected ChartPanel panel;

    @Before
    public void startPlanner() throws Exception {
        EventQueue.invokeAndWait(() -> {
            demo = new GanttDemo("Gantt Chart Demo");
            demo.pack();
            demo.setVisible(true);
            panel = (ChartPanel)demo.getContentPane();
        });
        paint();
    }

    @After
    public void closeWindows() throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    /** Paints the panel now, which refills its rendering info. */
    protected void paint() throws Exception {
        EventQueue.invokeAndWait(() -> panel.paintImmediately(0, 0, panel.getWidth(), panel.getHeight()));
    }

    protected MultiIntervalCategoryDataset data() {
        return (MultiIntervalCategoryDataset)demo.getDataset();
    }

    protected HorizontalDateAxis axis() {
        return (HorizontalDateAxis)((HorizontalCategoryPlot)panel.chart.getPlot()).getHorizontalValueAxis();
    }

    /** Returns the entities of every series, in drawing order. */
    protected List entities() {
        List result = new ArrayList();
        for (int series = 0; series < data().getSeriesCount(); series++) {
            result.addAll(panel.getRenderingInfo().getEntityCollection().getEntities(series));
        }
        return result;
    }

    /** Returns the entity of an allocation of a series in a task row, as last painted. */
    protected CategoryItemEntity entity(int series, String task, int index) {
        Object category = data().getCategories().get(data().getCategories().indexOf(task));
        Object allocation = data().getSeries(series).getTimeAllocation(category, index);
        for (Object entity : entities()) {
            if (((CategoryItemEntity)entity).getTimeAllocation() == allocation) {
                return (CategoryItemEntity)entity;
            }
        }
        return null;
    }

    protected static int centreX(CategoryItemEntity entity) {
        return (int)((Rectangle2D)entity.getArea()).getCenterX();
    }

    protected static int centreY(CategoryItemEntity entity) {
        return (int)((Rectangle2D)entity.getArea()).getCenterY();
    }
}
