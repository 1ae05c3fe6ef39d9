package com.jrefinery.data;

/**
 * Defines an interface that is used by the chart classes to get data from
 * a special kind of category dataset where there is potentially more than
 * one interval per category.
 *
 */
public interface MultiIntervalCategoryDataset extends CategoryDataset {
    /**
     * Returns -1 when the category has no task in the series.
     */
    public int getIntervalCount(int series, Object category);
    /**
     * Start and end values are times in milliseconds since the epoch, as returned by Date.getTime.
     */
    public Number getStartValue(int series, Object category, int index);
    public Number getEndValue(int series, Object category, int index);
    /** Get a particular gantt series */
    public GanttSeries getSeries(int series);
    /** Add a gantt series to the collection */
    public void add(GanttSeries series);
    /** Remove a task name */
    public void removeTask(String name);
    /** add a task name */
    public void addTask(Object name);
    /** Returns a boolean value representing whther the specified task name is already present */
    public boolean taskPresent(String name);
}
