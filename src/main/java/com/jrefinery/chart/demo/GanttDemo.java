/*
 * Shows an editable Gantt chart of timed tasks across four chambers and turns mouse and menu
 * actions into edits of the underlying dataset. Task names move between an active and an inactive
 * list, and updateTaskLists makes the dataset match them. Mouse events build a shared selection of
 * chart entities, and cut, copy, paste, insert and drag all work from that selection. Each of them
 * changes the series and then calls refresh, which re-stretches injection allocations and redraws
 * the chart. Datasets can be saved to and loaded from files with Java serialization.
 */
package com.jrefinery.chart.demo;

import com.jrefinery.chart.ChartFactory;
import com.jrefinery.chart.ChartMouseEvent;
import com.jrefinery.chart.ChartMouseListener;
import com.jrefinery.chart.ChartMouseMotionListener;
import com.jrefinery.chart.ChartPanel;
import com.jrefinery.chart.ChartPanelConstants;
import com.jrefinery.chart.ConfigureWindow;
import com.jrefinery.chart.HorizontalCategoryPlot;
import com.jrefinery.chart.HorizontalDateAxis;
import com.jrefinery.chart.JFreeChart;
import com.jrefinery.chart.TimeWindow;
import com.jrefinery.chart.entity.CategoryItemEntity;
import com.jrefinery.chart.entity.CategorySeriesInfo;
import com.jrefinery.data.Dataset;
import com.jrefinery.data.DatasetChangeEvent;
import com.jrefinery.data.DatasetChangeListener;
import com.jrefinery.data.GanttSeries;
import com.jrefinery.data.GanttSeriesCollection;
import com.jrefinery.data.GanttTask;
import com.jrefinery.data.InjectTaskProperties;
import com.jrefinery.data.MultiIntervalCategoryDataset;
import com.jrefinery.data.SampleTaskProperties;
import com.jrefinery.data.StirrerTaskProperties;
import com.jrefinery.data.TaskProperties;
import com.jrefinery.data.TimeAllocation;
import com.jrefinery.ui.ApplicationFrame;
import com.jrefinery.ui.ExtensionFileFilter;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class GanttDemo extends ApplicationFrame implements ChartMouseListener, ChartMouseMotionListener, ActionListener, ChartPanelConstants, DatasetChangeListener {

    /**
     * The chart and panel are kept so that handlers can reach the plot's date axis and the current
     * entity layout.
     */
    JFreeChart chartFree;
    ChartPanel chartP;
    Object category;
    /**
     * Drag state is shared by chartMousePressed, chartMouseDragged and chartMouseReleased. diff
     * holds the grabbed allocation's length in milliseconds.
     */
    long diff;
    int index;
    /**
     * Pixel offset from the left edge of the grabbed bar to the press point, so a dragged bar
     * keeps the point that was grabbed under the cursor. It is set to -1 when a drag ends.
     */
    double delta;
    int series;
    protected JPopupMenu popup;
    JMenuItem propertiesItem;
    /**
     * Set by a right-click and read by the Properties action, so that action acts on the entity
     * that opened the popup.
     */
    CategoryItemEntity clickedEntity;
    /**
     * Non-null only between a press on an entity and the release; while it is set, drag and
     * release events move this allocation.
     */
    TimeAllocation timeAllocation;
    CategoryItemEntity clipBoard;
    /**
     * Entities in the current selection, in the order they were added; after a cut or copy they
     * also act as the clipboard that paste and undo read.
     */
    protected List selected;
    /**
     * x coordinates in panel pixels: copyLocation is the last click on an entity and pasteLocation
     * is the paste target set by the panel.
     */
    int pasteLocation;
    double copyLocation;
    /**
     * Panel coordinates for insert, before insets and scale are removed.
     */
    double insertLocationX;
    double insertLocationY;
    protected MultiIntervalCategoryDataset data;
    protected Vector activeTaskList;
    protected Vector inactiveTaskList;
    /**
     * operationCompleted marks that the selection was just cut or copied, so the next
     * addToSelected empties that buffer before starting a new selection.
     */
    protected boolean cutOperationMade = false;
    protected boolean operationCompleted = false;
    /**
     * Anchor for shift-click range selection.
     */
    protected CategoryItemEntity lastSelectedEntity = null;
    
    /**
     * Every known task name starts in the inactive list; createDataset then moves all seven into
     * the active list in this order, which fixes the indices it uses.
     */
    public GanttDemo(String title) {

        super(title);
        activeTaskList = new Vector();
        inactiveTaskList = new Vector();
        inactiveTaskList.add(new String("Stirrer"));
        inactiveTaskList.add(new String("Sample O2"));
        inactiveTaskList.add(new String("Sample CO2"));
        inactiveTaskList.add(new String("Sample PH Level"));
        inactiveTaskList.add(new String("Inject Chemical One"));
        inactiveTaskList.add(new String("Inject Chemical Two"));
        inactiveTaskList.add(new String("Inject Chemical Three"));
        MultiIntervalCategoryDataset dataset = createDataset();
        JFreeChart chart = ChartFactory.createGanttChart("Benthic Respirometer", "Task",
                                                         "Date", dataset, true);
        ChartPanel chartPanel = new ChartPanel(chart);
        setContentPane(chartPanel);
        chartPanel.addChartMouseListener(this);
        chartPanel.addChartMouseMotionListener(this);
        // data must be set before adjustInjectionTimes runs, because that method reads this field
        // rather than the local dataset.
        data = dataset;
        data.addChangeListener(this);
        chartFree = chart;
        chartP = chartPanel;
        chartP.registerGanttDemo(this);
        popup = createPopupMenu();
        selected = new ArrayList();
        adjustInjectionTimes();
    }

    /**
     * The activeTaskList indices 0 to 6 here depend on the addTask calls below running in this
     * order. Months are zero-based Calendar months, so date(29, 2, 2002) is 29 March 2002 and
     * date(1, 0, 2002) is 1 January 2002.
     */
    private MultiIntervalCategoryDataset createDataset() {
        // subtasks...
        addTask("Stirrer");
        addTask("Sample O2");
        addTask("Sample CO2");
        addTask("Sample PH Level");
        addTask("Inject Chemical One");
        addTask("Inject Chemical Two");
        addTask("Inject Chemical Three");
        GanttSeries s1 = createSeries("Chamber 1");
        GanttSeries s2 = createSeries("Chamber 2");
        GanttSeries s3 = createSeries("Chamber 3");
        GanttSeries s4 = createSeries("Chamber 4");
        s1.add(activeTaskList.get(0), new TimeAllocation(date(1, 3, 2001),date(5, 3, 2001), new StirrerTaskProperties("")))
          .add(new TimeAllocation(date(1, 5, 2001), date(10, 7, 2001), new StirrerTaskProperties("")))
          .add(new TimeAllocation(date(1, 0, 2002), date(29, 2, 2002), new StirrerTaskProperties(" ")));
        s1.add(activeTaskList.get(1), new TimeAllocation(date(9, 3, 2001), getSampleTime(9, 3, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(9, 5, 2001), getSampleTime(9, 5, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(9, 7, 2001), getSampleTime(9, 7, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(9, 9, 2001), getSampleTime(9, 9, 2001), new SampleTaskProperties("")));
        s1.add(activeTaskList.get(2), new TimeAllocation(date(30, 3, 2001), getSampleTime(30, 3, 2001), new SampleTaskProperties("")));
        s1.add(activeTaskList.get(3), new TimeAllocation(date(6, 4, 2001),  getSampleTime(6, 4, 2001), new SampleTaskProperties("")));
        s1.add(activeTaskList.get(4), new TimeAllocation(date(2, 5, 2001),  date(2, 5, 2001), new InjectTaskProperties("")));
        s1.add(activeTaskList.get(5), new TimeAllocation(date(3, 5, 2001),  date(31, 6, 2001), new InjectTaskProperties("")));
        s1.add(activeTaskList.get(6), new TimeAllocation(date(1, 7, 2001),  date(8, 7, 2001), new InjectTaskProperties("")));
        // Unlike chamber 1, the first stirrer allocation of chambers 2 to 4 has no properties
        // object; the Properties menu then opens a TimeWindow for it instead.
        s2.add(activeTaskList.get(0), new TimeAllocation(date(1, 3, 2001),  date(5, 3, 2001)))
          .add(new TimeAllocation(date(1, 5, 2001), date(10, 7, 2001), new StirrerTaskProperties("")))
          .add(new TimeAllocation(date(1, 0, 2002), date(29, 2, 2002), new StirrerTaskProperties("")));
        s2.add(activeTaskList.get(1),  new TimeAllocation(date(30, 3, 2001), getSampleTime(30, 3, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(30, 6, 2001), getSampleTime(30, 6, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(30, 8, 2001), getSampleTime(30, 8, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(30, 10, 2001), getSampleTime(30, 10, 2001), new SampleTaskProperties("")));
        s2.add(activeTaskList.get(2),  new TimeAllocation(date(15, 5, 2001), getSampleTime(15, 5, 2001), new SampleTaskProperties("")));
        s2.add(activeTaskList.get(3),  new TimeAllocation(date(30, 5, 2001), getSampleTime(30, 5, 2001), new SampleTaskProperties("")));
        s2.add(activeTaskList.get(4),  new TimeAllocation(date(30, 5, 2001), date(30, 5, 2001), new InjectTaskProperties("")));
        s2.add(activeTaskList.get(5),  new TimeAllocation(date(1, 6, 2001), date(12, 8, 2001), new InjectTaskProperties("")));
        s2.add(activeTaskList.get(6),  new TimeAllocation(date(12, 8, 2001), date(22, 8, 2001), new InjectTaskProperties("")));
        s3.add(activeTaskList.get(0),  new TimeAllocation(date(1, 3, 2001),   date(5, 3, 2001)))
          .add(new TimeAllocation(date(1, 5, 2001), date(10, 7, 2001), new StirrerTaskProperties("")))
          .add(new TimeAllocation(date(1, 0, 2002), date(29, 2, 2002), new StirrerTaskProperties("")));
        s3.add(activeTaskList.get(1),  new TimeAllocation(date(25, 4, 2001), getSampleTime(25, 4, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(25, 6, 2001), getSampleTime(25, 6, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(25, 8, 2001), getSampleTime(25, 8, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(25, 10, 2001), getSampleTime(25, 10, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(25, 0, 2002), getSampleTime(25, 0, 2002), new SampleTaskProperties("")));
        s3.add(activeTaskList.get(2),  new TimeAllocation(date(10, 3, 2001), getSampleTime(10, 3, 2001), new SampleTaskProperties("")));
        s3.add(activeTaskList.get(3),  new TimeAllocation(date(15, 4, 2001), getSampleTime(15, 4, 2001), new SampleTaskProperties("")));
        s3.add(activeTaskList.get(4),  new TimeAllocation(date(30, 5, 2001), date(30, 5, 2001), new InjectTaskProperties("")));
        s3.add(activeTaskList.get(5),  new TimeAllocation(date(1, 6, 2001), date(12, 8, 2001), new InjectTaskProperties("")));
        s3.add(activeTaskList.get(6),  new TimeAllocation(date(12, 8, 2001), date(22, 8, 2001), new InjectTaskProperties("")));
        s4.add(activeTaskList.get(0),   new TimeAllocation(date(1, 3, 2001),  date(5, 3, 2001)))
          .add(new TimeAllocation(date(1, 5, 2001), date(10, 7, 2001), new StirrerTaskProperties("")))
          .add(new TimeAllocation(date(1, 0, 2002), date(29, 2, 2002), new StirrerTaskProperties("")));
        s4.add(activeTaskList.get(1),   new TimeAllocation(date(22, 5, 2001), getSampleTime(22, 5, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(22, 7, 2001), getSampleTime(22, 7, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(22, 9, 2001), getSampleTime(22, 9, 2001), new SampleTaskProperties("")))
          .add(new TimeAllocation(date(22, 11, 2001), getSampleTime(22, 11, 2001), new SampleTaskProperties("")));
        s4.add(activeTaskList.get(2),   new TimeAllocation(date(10, 3, 2001), getSampleTime(10, 3, 2001), new SampleTaskProperties("")));
        s4.add(activeTaskList.get(3),   new TimeAllocation(date(15, 4, 2001), getSampleTime(15, 4, 2001), new SampleTaskProperties("")));
        s4.add(activeTaskList.get(4),   new TimeAllocation(date(30, 5, 2001), date(30, 5, 2001), new InjectTaskProperties("")));
        s4.add(activeTaskList.get(5),   new TimeAllocation(date(1, 6, 2001), date(12, 8, 2001), new InjectTaskProperties("")));
        s4.add(activeTaskList.get(6),   new TimeAllocation(date(12, 8, 2001), date(22, 8, 2001), new InjectTaskProperties("")));
        GanttSeriesCollection collection = new GanttSeriesCollection();
        collection.add(s1);
        collection.add(s2);
        collection.add(s3);
        collection.add(s4);
        return collection;
    }

    /**
     * Finds the latest end time over the whole collection once, then moves the end of every
     * allocation in each injection-type task to that time. Injection bars therefore always reach
     * the right edge of the data, and refresh runs this again after each edit.
     */
    public void adjustInjectionTimes() {
        GanttSeriesCollection collection = (GanttSeriesCollection)data;
        long maxTime = collection.getMaximumRangeValue().longValue();
        for (int i = 0; i < data.getSeriesCount(); i++) {
            GanttSeries series = data.getSeries(i);
            Iterator iterator = series.getTaskList().iterator();
            while (iterator.hasNext()) {
                GanttTask task = (GanttTask)iterator.next();
                // Tasks with no default property type are skipped by the null check.
                if (task.getDefaultPropertyType() != null && task.getDefaultPropertyType().equals("INJECT_TASK_PROPERTIES")) {
                    Iterator it = task.iterator();
                    while (it.hasNext()) {
                        TimeAllocation time = (TimeAllocation)it.next();
                        time.setEnd(new Date(maxTime));
                    }
                }
            }
        }

    }

    /**
     * Calendar.set changes only year, month and day, so the time of day comes from the moment
     * getInstance was called. The default lenient calendar rolls out-of-range days forward into
     * the next month.
     */
    private Date date(int day, int month, int year) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        Date result = calendar.getTime();
        return result;
    }

    /**
     * Gives an end 999,999,999 ms after the start, about 11.6 days (999999999 / 86400000 ≈ 11.57),
     * so sample bars have a fixed width.
     */
    private Date getSampleTime(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        Date start = calendar.getTime();
        Date result = new Date(start.getTime() + 999999999L);
        return result;
    }

    /**
     * All three items send their action command to actionPerformed on this frame.
     */
    public JPopupMenu createPopupMenu() {
        JPopupMenu result = new JPopupMenu();
        JMenuItem copyItem = new JMenuItem("Copy");
        copyItem.setActionCommand("COPY");
        copyItem.addActionListener(this);
        result.add(copyItem);
        JMenuItem cutItem = new JMenuItem("Cut");
        cutItem.setActionCommand("CUT");
        cutItem.addActionListener(this);
        result.add(cutItem);
        JMenuItem propertiesItem = new JMenuItem("Properties");
        propertiesItem.setActionCommand("TASK_PROPERTIES");
        propertiesItem.addActionListener(this);
        result.add(propertiesItem);
        return result;
    }

    public static void main(String[] args) {

        GanttDemo demo = new GanttDemo("Gantt Chart Demo");
        demo.pack();
        demo.setVisible(true);

    }

    /**
     * Modifier checks use exact equality, so a click with any extra modifier held matches none of
     * the branches. A click on empty chart space only unflags the selected entities and keeps them
     * in the list.
     */
    public void chartMouseClicked(ChartMouseEvent event)  {
        CategoryItemEntity en = (CategoryItemEntity)event.getEntity();
        if (en == null) {
            clearSelected();
        } else {
            // Saved so that cut and copy can store each selected bar's offset from this click
            // point.
            copyLocation = event.getTrigger().getX();
             //show popup menu and show task properties function on right click of mouse
            if (event.getTrigger().getModifiers() == InputEvent.BUTTON3_MASK  && popup != null) {
                popup.show(chartP, event.getTrigger().getX(), event.getTrigger().getY());
                clickedEntity = (CategoryItemEntity)event.getEntity();
                // A right-click selects the entity as well, so Cut and Copy from the popup include
                // it.
                clipBoard = (CategoryItemEntity)event.getEntity();
                addToSelected(en);
            }
            // plain click toggles the entity or makes it the only selected one
            if (event.getTrigger().getModifiers() == InputEvent.BUTTON1_MASK) {
                // A plain click on a selected bar deselects only that bar. A click on an
                // unselected bar replaces the whole selection with it, and clearSelectedBuffer
                // also drops any cut or copy buffer.
                if (en.getTimeAllocation().getSelected() == true) {
                    en.getTimeAllocation().setSelected(false);
                    selected.remove(en);
                } else {
                    clearSelected();
                    clearSelectedBuffer();
                    addToSelected(en);
                    lastSelectedEntity = en;
                }
            }
            if (event.getTrigger().getModifiers() == (InputEvent.CTRL_MASK + InputEvent.BUTTON1_MASK)){
                addToSelected(en);
                lastSelectedEntity = en;
            }
            // Shift-click selects every entity inside the rectangle from the top-left of the
            // anchor bar to the bottom-right of the clicked bar. The anchor then becomes the last
            // entity added. With no anchor, it behaves like a ctrl-click.
            if (event.getTrigger().getModifiers() == InputEvent.SHIFT_MASK + InputEvent.BUTTON1_MASK) {
                if (lastSelectedEntity != null) {
                    Rectangle2D startArea = (Rectangle2D)lastSelectedEntity.getArea();
                    Rectangle2D endArea = (Rectangle2D)en.getArea();
                    List rubberBandedEntities = chartP.getRenderingInfo().getEntityCollection().containedEntities(startArea.getX(), startArea.getY(), endArea.getMaxX(), endArea.getMaxY());
                    Iterator iterator = rubberBandedEntities.iterator();
                    while (iterator.hasNext()) {
                        CategoryItemEntity e = (CategoryItemEntity)iterator.next();
                        addToSelected(e);
                        lastSelectedEntity = e;
                    }
                } else {
                    lastSelectedEntity = en;
                    addToSelected(en);
                }
            }
        }
    }

    public void chartMouseMoved(ChartMouseEvent event) {
    }

    /**
     * Does the same move as the last drag step, then clears the drag state. The chart is refreshed
     * on every release, whether or not a drag took place.
     */
    public void chartMouseReleased(ChartMouseEvent event) {
        if (timeAllocation != null) {
            HorizontalCategoryPlot plot = (HorizontalCategoryPlot)chartFree.getPlot();
            HorizontalDateAxis dateAxis = (HorizontalDateAxis)plot.getHorizontalValueAxis();
            double value = dateAxis.translateJava2DtoValue((float)(event.getTrigger().getX()-delta), chartP.getRenderingInfo().getDataArea());
            timeAllocation.setStart(new Date((long)value));
            timeAllocation.setEnd(new Date(((long)value+diff)));
            // The change event is passed straight to datasetChanged so the cached span is cleared
            // and the axis range is recomputed.
            DatasetChangeEvent e = new DatasetChangeEvent(this, data);
            datasetChanged(e);
            diff = 0;
            timeAllocation = null;
            delta = -1;
        }
        refresh();
    }

    /**
     * Example: a bar drawn from x=100 is pressed at x=130, so delta is 30. Dragging to x=180 then
     * places the new start at the date under pixel 150.
     */
    public void chartMousePressed(ChartMouseEvent event) {
        CategoryItemEntity en = (CategoryItemEntity)event.getEntity();
        if (en != null) {
            timeAllocation = en.getTimeAllocation();
            diff = timeAllocation.getLength();
            Rectangle2D area = (Rectangle2D)en.getArea();
            delta = (event.getTrigger().getX()-area.getX());
        }
    }

    /**
     * The new start is the date under the cursor minus the grab offset, and the end is start plus
     * the original length. Each step clears the span cache but does not refresh the chart.
     */
    public void chartMouseDragged(ChartMouseEvent event) {
        if (timeAllocation != null) {
            HorizontalCategoryPlot plot = (HorizontalCategoryPlot)chartFree.getPlot();
            HorizontalDateAxis dateAxis = (HorizontalDateAxis)plot.getHorizontalValueAxis();
            double value = dateAxis.translateJava2DtoValue((float)(event.getTrigger().getX()-delta), chartP.getRenderingInfo().getDataArea());
            timeAllocation.setStart(new Date((long)value));
            timeAllocation.setEnd(new Date((long)value+diff));
            DatasetChangeEvent e = new DatasetChangeEvent(this, data);
            datasetChanged(e);
        }
    }

    public Dataset getDataset() {
        return data;
    }

    public void resetClickedEntity() {
        clickedEntity = null;
    }

    /**
     * TASK_PROPERTIES relies on clickedEntity having been set by the right-click that opened the
     * popup.
     */
    public void actionPerformed(ActionEvent event) {
        // calls showProperties method of TaskProperties..
        if (event.getActionCommand().equals("TASK_PROPERTIES")) {
            clipBoard = null;
            TaskProperties prop = clickedEntity.getTimeAllocation().getProperties();
            if (prop != null) {
                prop.showProperties(clickedEntity.getTimeAllocation(), this);
            } else {
                // if no properties associated with given task...
                new TimeWindow(clickedEntity.getTimeAllocation(), this);
            }
        }
        // just remove entity from dataset and set its position for pasting
        if (event.getActionCommand().equals("CUT")) {
            // Cut removes each selected allocation from its series but keeps the entities in
            // selected. doPaste and undoCut later read them from there, and the stored position is
            // the bar's offset from the click point.
            cutOperationMade = true;
            Iterator iterator = selected.iterator();
            while (iterator.hasNext()) {
                CategoryItemEntity entity = (CategoryItemEntity)iterator.next();
                GanttSeries series = data.getSeries(entity.getSeries());
                Object c = entity.getCategory();
                Rectangle2D area = (Rectangle2D)entity.getArea();
                entity.setPosition(copyLocation-area.getX());
                series.remove(c, entity.getTimeAllocation());
                refresh();
            }
            operationCompleted = true;
            chartP.setClipboard(true);
        }
        // just setPostition
        if (event.getActionCommand().equals("COPY")) {
            Iterator iterator = selected.iterator();
            while (iterator.hasNext()) {
                CategoryItemEntity en = (CategoryItemEntity)iterator.next();
                Rectangle2D area = (Rectangle2D)en.getArea();
                en.setPosition(copyLocation-area.getX());
            }
            operationCompleted = true;
            chartP.setClipboard(true);
        }
    }

    public void refresh() {
        adjustInjectionTimes();
        chartFree.fireChartChanged();
    }

    /**
     * Clears the cached span of the collection so the next range query, such as the one in
     * adjustInjectionTimes, is computed again.
     */
    public void datasetChanged(DatasetChangeEvent event) {
        ((GanttSeriesCollection)data).clearSpan();
    }

    // pasting
    public void doPaste() {
        // The new start pixel is pasteLocation minus the stored offset, so the group keeps its
        // spacing. Example: copy clicked at x=200 on a bar starting at x=150 gives an offset of
        // 50; pasting at x=400 starts the copy at the date under pixel 350. A fresh allocation is
        // added with the source's length and the same properties reference, in the source's own
        // series and category.
        Iterator iterator = selected.iterator();
        while (iterator.hasNext()) {
            CategoryItemEntity entity = (CategoryItemEntity)iterator.next();
            GanttSeries series = data.getSeries(entity.getSeries());
            TimeAllocation timeAllocation = entity.getTimeAllocation();
            TaskProperties prop = timeAllocation.getProperties();
            Object category = entity.getCategory();
            HorizontalCategoryPlot plot = (HorizontalCategoryPlot)chartFree.getPlot();
            HorizontalDateAxis dateAxis = (HorizontalDateAxis)plot.getHorizontalValueAxis();
            double value = dateAxis.translateJava2DtoValue((float)pasteLocation-(float)entity.getPosition(), chartP.getRenderingInfo().getDataArea());
            long diff = timeAllocation.getLength();
            series.add(category, new TimeAllocation(new Date((long)value), new Date(((long)value+diff)), prop));
            refresh();
        }
    }

    public void setPasteLocation(int pasteLocation) {
        this.pasteLocation = pasteLocation;
    }

    /**
     * Only clears the selected flags; the list itself stays, which keeps a cut or copy buffer
     * usable.
     */
    public void clearSelected() {
        Iterator iterator = selected.iterator();
        while (iterator.hasNext()) {
            CategoryItemEntity entity = (CategoryItemEntity)iterator.next();
            entity.setSelected(false);
        }
    }

    /**
     * Empties the selection for good, resetting stored offsets and turning the panel's clipboard
     * state off.
     */
    public void clearSelectedBuffer() {
        Iterator iterator = selected.iterator();
        while (iterator.hasNext()) {
            CategoryItemEntity entity = (CategoryItemEntity)iterator.next();
            entity.setPosition(0.0);
        }
        selected.clear();
        chartP.setClipboard(false);
    }

    /**
     * Removes the panel insets and divides by the panel scale to get chart coordinates. The y
     * value picks the category row and series; if it hits no row, nothing is inserted.
     */
    public void insert() {
        Insets insets = chartP.getInsets();
        int x = (int)((insertLocationX-insets.left)/chartP.getScaleX());
        int y = (int)((insertLocationY-insets.top)/chartP.getScaleY());
        CategorySeriesInfo CSInfo = chartP.getRenderingInfo().getEntityCollection().getCategorySeriesInfo(y);
        if (CSInfo != null) {
            System.out.println("category "+CSInfo.getCategory());
            GanttSeries series = data.getSeries(CSInfo.getSeries());

            HorizontalCategoryPlot plot = (HorizontalCategoryPlot)chartFree.getPlot();
            HorizontalDateAxis dateAxis = (HorizontalDateAxis)plot.getHorizontalValueAxis();
            // A new allocation is 999,999,999 ms long. With a default property it shares that
            // object and opens its dialog, and without one it opens a TimeWindow.
            GanttTask task = series.findTask(CSInfo.getCategory());
            TaskProperties prop = task.getDefaultProperty();
            if (prop == null) {
                double value = dateAxis.translateJava2DtoValue(x, chartP.getRenderingInfo().getDataArea());
                TimeAllocation t = new TimeAllocation(new Date((long)value), new Date(((long)value+999999999)));
                series.add(CSInfo.getCategory(), t);
                refresh();
                new TimeWindow(t, this);
            } else {
                double value = dateAxis.translateJava2DtoValue(x, chartP.getRenderingInfo().getDataArea());
                TimeAllocation time = new TimeAllocation(new Date((long)value), new Date(((long)value+999999999)), prop);
                series.add(CSInfo.getCategory(), time);
                refresh();
                prop.showProperties(time, this);
            }
        }
    }

    /**
     * When a cut or copy has just finished, the first new selection discards that buffer first.
     * The allocation's selected flag stops the same item from being added twice.
     */
    public void addToSelected(CategoryItemEntity en) {
        if (operationCompleted) {
            clearSelectedBuffer();
            operationCompleted = false;
        }
        TimeAllocation t = en.getTimeAllocation();
        if (t.getSelected() == false) {
            t.setSelected(true);
            selected.add(en);
        }
    }

    public void setInsertLocationX(int x) {
        insertLocationX = x;
    }

    public void setInsertLocationY(int y) {
        insertLocationY = y;
    }

    public void doAddTask() {
        new ConfigureWindow(this);
    }

    /**
     * A name already active is ignored. Otherwise it is moved from the inactive list, and the
     * remove matches by string equality.
     */
    public void addTask(String taskName) {
        Object task = new String(taskName);
        if (!activeTaskList.contains(taskName)) {
            activeTaskList.add(task);
            inactiveTaskList.remove(task);
        }
    }

    public GanttSeries createSeries(String chamberName) {
        GanttSeries s = new GanttSeries(chamberName);
        return s;
    }


    public Vector getActiveTasks() {
        return activeTaskList;
    }

    public Vector getInactiveTasks() {
        return inactiveTaskList;
    }

    /**
     * Only changes the lists; updateTaskLists applies the change to the dataset.
     */
    public void deleteTask(String name) {
        if (activeTaskList.contains(name)) {
            activeTaskList.remove(name);
            inactiveTaskList.add(name);
        }
    }

    /**
     * Adds each active name that the dataset lacks, as a task in the dataset and in series 0 to 3,
     * then removes from the dataset every inactive name it still has, then redraws.
     */
    public void updateTaskLists() {
        String name;
        for (int j=0; j < activeTaskList.size(); j++) {
            name = (String)activeTaskList.get(j);
            if (!data.taskPresent(name)) {
                data.addTask(name);
                for (int i = 0; i < 4; i++) {
                    GanttSeries s = data.getSeries(i);
                    s.add(name);
                }
            }
        }
        for (int j=0; j < inactiveTaskList.size(); j++) {
            name = (String)inactiveTaskList.get(j);
            if (data.taskPresent(name)) {
                data.removeTask(name);
            }
        }
        refresh();
    }

    /**
     * The whole dataset is written with Java serialization to the chosen path with ".mis"
     * appended. The streams are closed automatically, and any failure is printed and shown in an
     * error dialog.
     */
    public void doSave() {

        JFileChooser fileChooser = new JFileChooser();
        ExtensionFileFilter filter = new ExtensionFileFilter("Mission Files", ".mis");
        fileChooser.addChoosableFileFilter(filter);

        int option = fileChooser.showSaveDialog(this);

        if (option == JFileChooser.APPROVE_OPTION) {
            try (FileOutputStream out =
                new FileOutputStream(fileChooser.getSelectedFile()+".mis");
                ObjectOutputStream s = new ObjectOutputStream(out)) {
                s.writeObject(data);
            }
            catch (Exception e) {
                System.out.println("Exceptiopn caught"+e);
                JOptionPane.showMessageDialog(this, "The mission was not saved: " + e, "Save", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Reads the chosen file as a serialized GanttSeriesCollection and makes it both this frame's
     * data and the plot's dataset. A file holding another type fails the cast and is reported like
     * an I/O error.
     */
    public void doLoad() {

        JFileChooser fileChooser = new JFileChooser();
        ExtensionFileFilter filter = new ExtensionFileFilter("Mission Files", ".mis");
        fileChooser.addChoosableFileFilter(filter);

        int option = fileChooser.showOpenDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            System.out.println("data now"+data);
            try (FileInputStream in =
                new FileInputStream(fileChooser.getSelectedFile());
                ObjectInputStream s = new ObjectInputStream(in)) {
                GanttSeriesCollection d = (GanttSeriesCollection)s.readObject();
                data = d;
                chartFree.getPlot().setDataset(data);
                refresh();
            }
            catch (Exception e) {
                System.out.println("Exception Caught"+e);
                JOptionPane.showMessageDialog(this, "The mission was not loaded: " + e, "Load", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    // add all items in the given series (or in every series for ALL_CHAMBERS) to selected list
    public void selectAll(int seriesNo) {
        // The existing selection is cleared and its buffer discarded before the chosen chamber's
        // entities are selected.
        if (selected.size() >= 0) {
            clearSelected();
            clearSelectedBuffer();
        }
        // ALL_CHAMBERS selects the drawn entities of series 0 to 3; any other value is used as a
        // single series index.
        if (seriesNo == ALL_CHAMBERS) {
            for (int i = 0; i < 4; i++) {
                List list = chartP.getRenderingInfo().getEntityCollection().getEntities(i);
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    addToSelected((CategoryItemEntity)iterator.next());
                }
            }
        }
        else {
            List list = chartP.getRenderingInfo().getEntityCollection().getEntities(seriesNo);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                addToSelected((CategoryItemEntity)iterator.next());
            }
        }
        refresh();
    }

    /**
     * Returns false for an empty selection, and true only if every selected entity has the same
     * series index as the first one.
     */
    public boolean isSelectedSameSeries() {
        if (selected.size() == 0) return false;
        boolean result = true;
        Iterator iterator = selected.iterator();
        CategoryItemEntity e = (CategoryItemEntity)iterator.next();
        int seriesNo = e.getSeries();
        while (iterator.hasNext()) {
            e = (CategoryItemEntity)iterator.next();
            if (seriesNo != e.getSeries()) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Copies each selected allocation, with the same start, end and properties, into the same
     * category of the given series. The selection is then emptied and the panel re-enabled.
     */
    public void pasteTo(int seriesNo) {
        Iterator iterator = selected.iterator();
        while (iterator.hasNext()) {
            CategoryItemEntity entity = (CategoryItemEntity)iterator.next();
            GanttSeries series = data.getSeries(seriesNo);
            TimeAllocation timeAllocation = entity.getTimeAllocation();
            Object category = entity.getCategory();
            series.add(category, new TimeAllocation(timeAllocation.getStart(), timeAllocation.getEnd(), timeAllocation.getProperties()));
            refresh();
        }
        clearSelected();
        clearSelectedBuffer();
        chartP.enable();
    }
    // undoes a cut operation and replaces previously cut timewindows
    public void undoCut() {
        Iterator iterator = selected.iterator();
        while (iterator.hasNext()) {
            CategoryItemEntity entity = (CategoryItemEntity)iterator.next();
            GanttSeries series = data.getSeries(entity.getSeries());
            TimeAllocation timeAllocation = entity.getTimeAllocation();
            Object category = entity.getCategory();
            series.add(category, timeAllocation);
            refresh();
        }
        clearSelected();
        clearSelectedBuffer();
    }

    public boolean cutOperationMade() {
        return cutOperationMade;
    }
}
