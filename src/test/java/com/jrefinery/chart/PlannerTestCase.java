package com.jrefinery.chart;

import com.jrefinery.chart.demo.GanttDemo;
import com.jrefinery.chart.entity.CategoryItemEntity;
import com.jrefinery.data.MultiIntervalCategoryDataset;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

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

    /** Dispatches a mouse event to the panel, with old-style modifiers as AWT gives them. */
    protected void mouse(int id, int x, int y, int modifiers) throws Exception {
        int button = (modifiers & InputEvent.BUTTON3_MASK) != 0 ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1;
        EventQueue.invokeAndWait(() -> panel.dispatchEvent(
            new MouseEvent(panel, id, System.currentTimeMillis(), modifiers, x, y, 1, false, button)));
    }

    /** Presses, releases and clicks at a point. */
    protected void click(int x, int y, int modifiers) throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, x, y, modifiers);
        mouse(MouseEvent.MOUSE_RELEASED, x, y, modifiers);
        mouse(MouseEvent.MOUSE_CLICKED, x, y, modifiers);
    }

    protected void click(CategoryItemEntity entity, int modifiers) throws Exception {
        click(centreX(entity), centreY(entity), modifiers);
    }

    /** Right-clicks below the bars, under the date axis, at an x: the chart's menu opens. */
    protected void rightClickEmpty(int x) throws Exception {
        click(x, (int)dataArea().getMaxY() + 5, InputEvent.BUTTON3_MASK);
    }

    /** Returns an item of the popup menu on show, found by its text, then in its sub-menus. */
    protected static JMenuItem menuItem(String... texts) {
        MenuElement element = MenuSelectionManager.defaultManager().getSelectedPath()[0];
        for (String text : texts) {
            element = find(element, text);
        }
        return (JMenuItem)element;
    }

    protected void clickMenuItem(String... texts) throws Exception {
        onEdt(() -> menuItem(texts).doClick());
    }

    protected boolean menuItemEnabled(String text) throws Exception {
        return read(() -> menuItem(text).isEnabled());
    }

    private static MenuElement find(MenuElement menu, String text) {
        for (MenuElement element : menu.getSubElements()) {
            if (element instanceof JMenuItem && text.equals(((JMenuItem)element).getText())) {
                return element;
            }
            MenuElement found = find(element, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs on the event dispatch thread and waits. */
    protected static void onEdt(Runnable runnable) throws Exception {
        EventQueue.invokeAndWait(runnable);
    }

    /** Returns the open window of a type, or null. */
    protected static <T extends Window> T window(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (type.isInstance(window) && window.isDisplayable()) {
                return type.cast(window);
            }
        }
        return null;
    }

    protected MultiIntervalCategoryDataset data() {
        return (MultiIntervalCategoryDataset)demo.getDataset();
    }

    protected HorizontalDateAxis axis() {
        return (HorizontalDateAxis)((HorizontalCategoryPlot)panel.chart.getPlot()).getHorizontalValueAxis();
    }

    /** Reads on the event dispatch thread, where the panel paints and refills its rendering info. */
    protected static <T> T read(Callable<T> callable) throws Exception {
        FutureTask<T> task = new FutureTask<T>(callable);
        EventQueue.invokeAndWait(task);
        return task.get();
    }

    protected Rectangle2D dataArea() throws Exception {
        return read(() -> panel.getRenderingInfo().getDataArea());
    }

    /** Returns the entities of every series, in drawing order. */
    protected List entities() throws Exception {
        return read(() -> {
            List result = new ArrayList();
            for (int series = 0; series < data().getSeriesCount(); series++) {
                result.addAll(panel.getRenderingInfo().getEntityCollection().getEntities(series));
            }
            return result;
        });
    }

    /** Returns the entity of an allocation of a series in a task row, as last painted. */
    protected CategoryItemEntity entity(int series, String task, int index) throws Exception {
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
