package com.jrefinery.chart;

import com.jrefinery.chart.demo.GanttDemo;
import com.jrefinery.chart.entity.ChartEntity;
import com.jrefinery.data.CategoryDataset;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A panel that draws a chart, shows the tool tips of its entities, hands mouse events on to chart
 * mouse listeners and, on a right-click where no entity is, shows a menu that calls the planner.
 */
public class ChartPanel extends JPanel implements ChartPanelConstants, ChangeListener, MouseListener,
                                                  MouseMotionListener, ActionListener {

    /** The chart. */
    protected JFreeChart chart;

    /** What the last drawing of the chart left behind. */
    protected ChartRenderingInfo info;

    /** The chart mouse listeners. */
    protected List chartMouseListeners;

    /** The chart mouse motion listeners. */
    protected List chartMouseMotionListeners;

    /** The planner window whose methods the panel's menu calls. */
    protected GanttDemo ganttDemo;

    /** Whether the planner's clipboard holds something. */
    protected boolean clipboard = false;

    /** The horizontal scale of the last drawing. */
    protected double scaleX = 1.0;

    /** The vertical scale of the last drawing. */
    protected double scaleY = 1.0;

    /** The panel's own popup menu. */
    protected JPopupMenu popup;

    /** The Paste item of the popup menu. */
    protected JMenuItem pasteItem;

    /** The Paste To menu of the popup menu. */
    protected JMenu pasteToMenu;

    /** The Undo Cut item of the popup menu. */
    protected JMenuItem undoCutItem;

    /** Where the popup menu was last shown, in panel coordinates. */
    protected int popupX;

    /** Where the popup menu was last shown, in panel coordinates. */
    protected int popupY;

    /**
     * Creates a panel that draws a chart.
     *
     * @param chart  the chart.
     */
    public ChartPanel(JFreeChart chart) {
        this.chart = chart;
        this.info = new ChartRenderingInfo();
        this.chartMouseListeners = new ArrayList();
        this.chartMouseMotionListeners = new ArrayList();
        setPreferredSize(new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT));
        chart.addChangeListener(this);
        ToolTipManager.sharedInstance().registerComponent(this);
        addMouseListener(this);
        addMouseMotionListener(this);
        this.popup = createPopupMenu();
    }

    /**
     * Creates the popup menu: Paste, Paste To and Select All a series, Undo Cut, Insert,
     * Configure, Save and Load.
     *
     * @return the popup menu.
     */
    protected JPopupMenu createPopupMenu() {
        JPopupMenu result = new JPopupMenu();
        CategoryDataset data = (CategoryDataset)this.chart.getPlot().getDataset();
        this.pasteItem = addMenuItem(result, "Paste", PASTE_COMMAND);
        this.pasteToMenu = new JMenu("Paste To");
        result.add(this.pasteToMenu);
        this.undoCutItem = addMenuItem(result, "Undo Cut", UNDO_CUT_COMMAND);
        JMenu selectAllMenu = new JMenu("Select All");
        result.add(selectAllMenu);
        for (int i = 0; i < data.getSeriesCount(); i++) {
            addMenuItem(this.pasteToMenu, data.getSeriesName(i), PASTE_TO_COMMAND + i);
            addMenuItem(selectAllMenu, data.getSeriesName(i), SELECT_ALL_COMMAND + i);
        }
        addMenuItem(selectAllMenu, "All Chambers", SELECT_ALL_COMMAND + ALL_CHAMBERS);
        result.addSeparator();
        addMenuItem(result, "Insert", INSERT_COMMAND);
        addMenuItem(result, "Configure", CONFIGURE_COMMAND);
        result.addSeparator();
        addMenuItem(result, "Save", SAVE_COMMAND);
        addMenuItem(result, "Load", LOAD_COMMAND);
        return result;
    }

    /**
     * Adds an item, whose actions this panel takes, to a menu.
     *
     * @param menu  the menu.
     * @param text  the text of the item.
     * @param command  the action command of the item.
     *
     * @return the item.
     */
    protected JMenuItem addMenuItem(JComponent menu, String text, String command) {
        JMenuItem item = new JMenuItem(text);
        item.setActionCommand(command);
        item.addActionListener(this);
        menu.add(item);
        return item;
    }

    /**
     * Shows the popup menu, with the clipboard items enabled where the planner can do them.
     *
     * @param x  the x coordinate of the click.
     * @param y  the y coordinate of the click.
     */
    protected void displayPopupMenu(int x, int y) {
        this.popupX = x;
        this.popupY = y;
        this.pasteItem.setEnabled(this.clipboard);
        this.pasteToMenu.setEnabled(this.clipboard && this.ganttDemo.isSelectedSameSeries());
        this.undoCutItem.setEnabled(this.clipboard && this.ganttDemo.cutOperationMade());
        this.popup.show(this, x, y);
    }

    /**
     * Does what a popup menu item asks of the planner.
     *
     * @param event  the action event of the item.
     */
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        if (command.equals(PASTE_COMMAND)) {
            this.ganttDemo.setPasteLocation(this.popupX);
            this.ganttDemo.doPaste();
        } else if (command.startsWith(PASTE_TO_COMMAND)) {
            this.ganttDemo.pasteTo(Integer.parseInt(command.substring(PASTE_TO_COMMAND.length())));
        } else if (command.equals(UNDO_CUT_COMMAND)) {
            this.ganttDemo.undoCut();
        } else if (command.startsWith(SELECT_ALL_COMMAND)) {
            this.ganttDemo.selectAll(Integer.parseInt(command.substring(SELECT_ALL_COMMAND.length())));
        } else if (command.equals(INSERT_COMMAND)) {
            this.ganttDemo.setInsertLocationX(this.popupX);
            this.ganttDemo.setInsertLocationY(this.popupY);
            this.ganttDemo.insert();
        } else if (command.equals(CONFIGURE_COMMAND)) {
            this.ganttDemo.doAddTask();
        } else if (command.equals(SAVE_COMMAND)) {
            this.ganttDemo.doSave();
        } else if (command.equals(LOAD_COMMAND)) {
            this.ganttDemo.doLoad();
        }
    }

    /**
     * Registers a listener for clicks, presses, releases and moves on the chart.
     *
     * @param listener  the listener.
     */
    public void addChartMouseListener(ChartMouseListener listener) {
        this.chartMouseListeners.add(listener);
    }

    /**
     * Registers a listener for drags and moves on the chart.
     *
     * @param listener  the listener.
     */
    public void addChartMouseMotionListener(ChartMouseMotionListener listener) {
        this.chartMouseMotionListeners.add(listener);
    }

    /**
     * Registers the planner window whose methods the panel's menu calls.
     *
     * @param demo  the planner window.
     */
    public void registerGanttDemo(GanttDemo demo) {
        this.ganttDemo = demo;
    }

    /**
     * Returns what the last drawing of the chart left behind.
     *
     * @return the rendering info.
     */
    public ChartRenderingInfo getRenderingInfo() {
        return this.info;
    }

    /**
     * Records whether the planner's clipboard holds something.
     *
     * @param clipboard  true when it does.
     */
    public void setClipboard(boolean clipboard) {
        this.clipboard = clipboard;
    }

    /**
     * Returns the horizontal scale that the chart was last drawn at.
     *
     * @return the scale (1 unless the panel is narrower than the minimum drawing width).
     */
    public double getScaleX() {
        return this.scaleX;
    }

    /**
     * Returns the vertical scale that the chart was last drawn at.
     *
     * @return the scale (1 unless the panel is lower than the minimum drawing height).
     */
    public double getScaleY() {
        return this.scaleY;
    }

    /**
     * Repaints the panel when the chart changes.
     *
     * @param event  the change event.
     */
    public void stateChanged(ChangeEvent event) {
        repaint();
    }

    /**
     * Draws the chart within the insets, scaled down where the panel is smaller than the minimum
     * drawing size, and refills the rendering info.
     *
     * @param g  the graphics device.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        Insets insets = getInsets();
        double width = getWidth() - insets.left - insets.right;
        double height = getHeight() - insets.top - insets.bottom;
        this.scaleX = Math.min(1.0, width / MINIMUM_DRAW_WIDTH);
        this.scaleY = Math.min(1.0, height / MINIMUM_DRAW_HEIGHT);
        Rectangle2D chartArea = new Rectangle2D.Double(0, 0, width / this.scaleX,
                                                       height / this.scaleY);
        this.info.clear();
        AffineTransform saved = g2.getTransform();
        g2.translate(insets.left, insets.top);
        g2.scale(this.scaleX, this.scaleY);
        this.chart.draw(g2, chartArea, this.info);
        g2.setTransform(saved);
    }

    /**
     * Returns the tool tip of the entity under the pointer.
     *
     * @param event  the mouse event.
     *
     * @return the tool tip text (possibly null).
     */
    public String getToolTipText(MouseEvent event) {
        ChartEntity entity = getEntity(event);
        if (entity != null) {
            return entity.getToolTipText();
        }
        return null;
    }

    /**
     * Returns the entity under the pointer in the last drawing.
     *
     * @param event  the mouse event.
     *
     * @return the entity (possibly null).
     */
    protected ChartEntity getEntity(MouseEvent event) {
        Insets insets = getInsets();
        return this.info.getEntityCollection().getEntity((event.getX() - insets.left) / this.scaleX,
                                                         (event.getY() - insets.top) / this.scaleY);
    }

    /**
     * Hands a click on to the chart mouse listeners.
     *
     * @param event  the mouse event.
     */
    public void mouseClicked(MouseEvent event) {
        dispatch(event);
    }

    /**
     * Hands a press on to the chart mouse listeners.
     *
     * @param event  the mouse event.
     */
    public void mousePressed(MouseEvent event) {
        dispatch(event);
    }

    /**
     * Hands a release on to the chart mouse listeners.
     *
     * @param event  the mouse event.
     */
    public void mouseReleased(MouseEvent event) {
        dispatch(event);
    }

    /**
     * Hands a drag on to the chart mouse motion listeners.
     *
     * @param event  the mouse event.
     */
    public void mouseDragged(MouseEvent event) {
        dispatch(event);
    }

    /**
     * Hands a move on to every chart mouse listener and chart mouse motion listener, once each.
     *
     * @param event  the mouse event.
     */
    public void mouseMoved(MouseEvent event) {
        dispatch(event);
    }

    /**
     * Does nothing: the pointer entering the panel is not handed on.
     *
     * @param event  the mouse event.
     */
    public void mouseEntered(MouseEvent event) {
    }

    /**
     * Does nothing: the pointer leaving the panel is not handed on.
     *
     * @param event  the mouse event.
     */
    public void mouseExited(MouseEvent event) {
    }

    /**
     * Passes a mouse event, with the entity under the pointer, to the listeners that take its
     * kind, shows the popup menu for a right-click where no entity is, then repaints the panel so
     * that what they changed shows at once.
     *
     * @param event  the mouse event.
     */
    protected void dispatch(MouseEvent event) {
        ChartMouseEvent chartEvent = new ChartMouseEvent(this.chart, event, getEntity(event));
        int id = event.getID();
        Iterator iterator = this.chartMouseListeners.iterator();
        while (iterator.hasNext()) {
            ChartMouseListener listener = (ChartMouseListener)iterator.next();
            if (id == MouseEvent.MOUSE_CLICKED) {
                listener.chartMouseClicked(chartEvent);
            } else if (id == MouseEvent.MOUSE_PRESSED) {
                listener.chartMousePressed(chartEvent);
            } else if (id == MouseEvent.MOUSE_RELEASED) {
                listener.chartMouseReleased(chartEvent);
            } else if (id == MouseEvent.MOUSE_MOVED) {
                listener.chartMouseMoved(chartEvent);
            }
        }
        iterator = this.chartMouseMotionListeners.iterator();
        while (iterator.hasNext()) {
            ChartMouseMotionListener listener = (ChartMouseMotionListener)iterator.next();
            if (id == MouseEvent.MOUSE_DRAGGED) {
                listener.chartMouseDragged(chartEvent);
            } else if (id == MouseEvent.MOUSE_MOVED && !this.chartMouseListeners.contains(listener)) {
                listener.chartMouseMoved(chartEvent);
            }
        }
        if (id == MouseEvent.MOUSE_CLICKED && chartEvent.getEntity() == null
            && SwingUtilities.isRightMouseButton(event)) {
            displayPopupMenu(event.getX(), event.getY());
        }
        repaint();
    }

}
