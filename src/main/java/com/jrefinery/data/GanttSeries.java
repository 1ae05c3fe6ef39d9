/*
 * Holds one named series of Gantt tasks, each keyed by an id and owning a list of time
 * allocations. Lookups, counts and additions all go through findTask, a linear scan that compares
 * ids with equals, so the first task with a matching id wins. add(taskId, allocation) creates a
 * task the first time an id is seen, while add(taskId) appends a new empty task even when that id
 * is already present.
 */
package com.jrefinery.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GanttSeries extends Series implements Serializable {

    /** Storage for the tasks. */
    protected List tasks;

    public GanttSeries(String name) {
        super(name);
        this.tasks = new ArrayList();
    }

    public int getItemCount() {
        return this.tasks.size();
    }

    /** Find a task based on id within series. */
    public GanttTask findTask(Object taskId) {
        Iterator taskIterator = this.tasks.iterator();
        GanttTask task;
        while(taskIterator.hasNext()) {
            task = (GanttTask) taskIterator.next();
            // A task whose id is null makes this call throw NullPointerException.
            if(task.id.equals(taskId))
                return task;
        }
        return null;
    }

    public TimeAllocation getTimeAllocation(Object taskId, int index) {
        GanttTask targetTask = findTask(taskId);
        // An unknown id gives null, but for a known id an index outside its allocation list throws
        // from List.get.
        if(targetTask == null)
            return null;
        else
            return (TimeAllocation) targetTask.times.get(index);
    }

    public int getTimeAllocationCount(Object taskId) {
        GanttTask targetTask = findTask(taskId);
        // -1 marks an unknown task, so it can be told apart from 0 for a task that has no
        // allocations.
        if(targetTask == null)
            return -1;
        else
            return targetTask.times.size();
    }

    public GanttTask add(Object taskId, TimeAllocation allocation) {
        GanttTask targetTask = findTask(taskId);
        if(targetTask == null) {
            // The new task takes its default property type from this first allocation's
            // properties, or null when it has none.
            if (allocation.getProperties()!= null)
                targetTask = new GanttTask(taskId, allocation.getProperties().getPropertyType());
            else
                targetTask = new GanttTask(taskId, null);
            this.tasks.add(targetTask);
        }
        targetTask.add(allocation);
        return targetTask;
    }

    public void add(Object taskId) {
        GanttTask targetTask = new GanttTask(taskId, null);
        this.tasks.add(targetTask);
    }

    public void remove(Object taskId, TimeAllocation allocation) {
        GanttTask targetTask = findTask(taskId);
        if(targetTask != null)
            targetTask.remove(allocation);
    }

    /** Get the list of GanttTask objects in this series */
    public List getTaskList() {
        // The live list is returned, so changes made by the caller change the series.
        return this.tasks;
    }
}
