/*
 * Groups the time allocations recorded for one task id and can report a single interval covering
 * all of them. span() copies the first allocation and widens that copy with each later one, so the
 * stored allocations keep their own start and end. The property type string given at construction
 * decides which TaskProperties subclass getDefaultProperty builds.
 */
package com.jrefinery.data;

import com.jrefinery.chart.ChartPanelConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GanttTask implements Serializable, ChartPanelConstants   {

    /** The list of time allocations in the task */
    protected List times;
    /** The id of the task.  May be of any type. */
    protected Object id;
    /**
     * Set when a series creates the task from an allocation, and null otherwise.
     */
    protected String defaultPropertyType;

    public GanttTask(Object name) {
        this.id = name;
        this.times = new ArrayList();
    }

    public GanttTask(Object name, String propertyType) {
        this.id = name;
        this.defaultPropertyType = propertyType;
        this.times = new ArrayList();
    }

    public int getItemCount() {
        return times.size();
    }

    public Object getId() {
        return this.id;
    }

    public Iterator iterator() {
        return this.times.iterator();
    }

    public GanttTask add(TimeAllocation allocation) {
        // Returns this task so that calls can be chained.
        this.times.add(allocation);
        return this;
    }

    /** Returns a time period which covers all the instances of time allocation within this category */
    public TimeAllocation span() {
        Iterator itn = iterator();
        TimeAllocation span = null;

        // An empty task returns null, and GanttSeriesCollection.computeSpan skips such tasks.
        if(itn.hasNext()) {
           // For allocations running 9–11 and then 8–10, the copy ends up spanning 8–11.
           span = new TimeAllocation((TimeAllocation)itn.next());
           while(itn.hasNext()) {
                TimeAllocation t = (TimeAllocation)itn.next();
                if(t.start.before(span.start))
                    span.start = t.start;
                if (t.end.after(span.end))
                    span.end = t.end;
            }
            return span;
        }
        else
            return span;
    }

    public void remove(TimeAllocation allocation) {
        times.remove(allocation);
    }

    public TaskProperties getDefaultProperty() {
        System.out.println(this.defaultPropertyType);
        // Each recognised type yields a new properties object with a one-space description, while
        // an unrecognised or null type gives null.
        if  (this.defaultPropertyType!= null) {
            if (this.defaultPropertyType.equals("STIRRER_TASK_PROPERTIES"))
                 return new StirrerTaskProperties(" ");
            else if (this.defaultPropertyType.equals("SAMPLE_TASK_PROPERTIES"))
                return new SampleTaskProperties(" ");
            else if (this.defaultPropertyType.equals("INJECT_TASK_PROPERTIES"))
                return new InjectTaskProperties(" ");
            else
                return null;
        }
        return null;
    }
    public String getDefaultPropertyType() {
        return this.defaultPropertyType;
    }
}
