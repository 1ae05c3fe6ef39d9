package com.jrefinery.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class GanttSeriesCollection extends AbstractSeriesDataset implements MultiIntervalCategoryDataset, RangeInfo, Serializable {

    /** Storage for the tasks. */
    protected List tasks;

    /** Storage for the series data. */
    protected List data;

    /** The time interaval of this collection */
    protected TimeAllocation span;

    /**
     * Creates a new collection.
     */
    public GanttSeriesCollection() {
        this.tasks = new ArrayList();
        this.data = new ArrayList();
    }

    /**
     * Returns the name of the specified series.
     *
     * @param series the index of the series (zero-based).
     *
     * @return the name of the specified series.
     */
    public String getSeriesName(int series) {
        return ((GanttSeries)this.data.get(series)).getName();
    }

    /** Get a particular gantt series */
    public GanttSeries getSeries(int series) {
        return (GanttSeries)this.data.get(series);
    }

    /**
     * Returns the number of series in the dataset.
     *
     * @return the number of series in the dataset.
     */
    public int getSeriesCount() {
        return this.data.size();
    }

    /**
     * Returns the number of categories (tasks) in the dataset.
     *
     * @return the number of categories.
     */
    public int getCategoryCount() {
        return this.tasks.size();
    }

    /**
     * Returns the categories (keys) in the dataset.  The order of the keys
     * in the list represents the order of the corresponding categories in
     * the data items of a dataset.
     *
     * @return a list of keys.
     */
    public List getCategories() {
        return this.tasks;
    }

    /**
     * Adds a series; each of its task ids that is not yet a category becomes one.
     */
    public void add(GanttSeries series) {
        this.data.add(series);
        Iterator taskIterator = series.tasks.iterator();
        while(taskIterator.hasNext()) {
            Object id = ((GanttTask)taskIterator.next()).id;
            if(this.tasks.indexOf(id) < 0)
                this.tasks.add(id);
        }
    }

    /**
     * Returns the number of intervals for a category (that is, the number of data items
     * contributing toward that category).
     */
    public int getIntervalCount(int series, Object category) {
        // A series index out of range throws rather than giving the -1 result.
        GanttSeries gs = (GanttSeries) this.data.get(series);
        if(gs == null)
            return -1;
        else
            return gs.getTimeAllocationCount(category);
    }

    /**
     * Returns the start value of an interval for a category.
     */
    public Number getStartValue(int series, Object category, int index) {
        GanttSeries gs = (GanttSeries)this.data.get(series);
        TimeAllocation ta = gs.getTimeAllocation(category, index);
        return new Long(ta.getStart().getTime());
    }

    /**
     * Returns the end value of an interval for a category.
     */
    public Number getEndValue(int series, Object category, int index) {
        GanttSeries gs = (GanttSeries)this.data.get(series);
        TimeAllocation ta = gs.getTimeAllocation(category, index);
        return new Long(ta.getEnd().getTime());
    }

    /**
     * Returns the start value of the first interval for a category.
     */
    public Number getValue(int series, Object category) {
        return getStartValue(series, category, 0);
    }

    /** Resets the span state so that it can be recalculated */
    public void clearSpan() {
        this.span = null;
    }

    /**
     * Compute the published range item - this is the range spanning from the start
     * time defined anywhere in the dataset to the end time defined anywhere in the
     * dataset
     */
    private void computeSpan() {
        this.span = null;
        Iterator dataIterator = this.data.iterator();
        while(dataIterator.hasNext()) {
            Iterator seriesIterator = ((GanttSeries)dataIterator.next()).tasks.iterator();
            while(seriesIterator.hasNext()) {
                GanttTask category = (GanttTask)seriesIterator.next();
                TimeAllocation catSpan = category.span();
                if(catSpan != null) {
                    // The first task span is held as the collection span and later widened in
                    // place; it is a fresh copy from GanttTask.span.
                    if(this.span == null)
                        this.span = catSpan;
                    else {
                        if(catSpan.start.before(this.span.start))
                            this.span.start = catSpan.start;
                        if(catSpan.end.after(this.span.end))
                            this.span.end = catSpan.end;
                    }
                }
            }
        }
        // With no allocations at all, a zero-length span at the current time keeps the range
        // methods from failing on null.
        if(this.span == null){
            Date now = new Date();
            this.span = new TimeAllocation(now, now);
        }
    }

        /**
     * Returns the minimum value in the dataset
     */
    public Number getMinimumRangeValue() {
        computeSpan();
        return new Long(this.span.start.getTime());
    }
        /**
     * Returns the maximum value in the dataset
     */
     public Number getMaximumRangeValue() {
         computeSpan();
         return new Long(this.span.end.getTime());
    }

        /**
     * Returns the minimum and maximum values (stacked, if appropriate) that
     * will be plotted.
     */
    public Range getValueRange() {
        computeSpan();
        return new Range(this.span.start.getTime(), this.span.end.getTime());
    }

    public void removeTask(String name) {
       this.tasks.remove(name);
    }

    public void addTask(Object name) {
        this.tasks.add(name);
    }

    public boolean taskPresent(String name) {
            if(this.tasks.contains(name))
                 return true;
            else
                 return false;
    }
}
