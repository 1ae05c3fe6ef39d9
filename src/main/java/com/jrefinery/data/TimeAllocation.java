package com.jrefinery.data;

import java.io.Serializable;
import java.util.Date;

public class TimeAllocation implements Serializable {

    /**
     * The fields are public and are widened in place by span calculations, so the Date objects may
     * be shared.
     */
    public Date start, end;

    private TaskProperties properties;

    private boolean selected = false;

    /**
     * Constructs a time allocation.
     *
     * @param start the start time.
     * @param end the end time.
    */

    public TimeAllocation(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    /** Constructs a time allocation associated with taskProperties.
    */
    public TimeAllocation(Date start, Date end, TaskProperties properties) {
        this.start = start;
        this.end = end;
        this.properties = properties;
        // A sample task gets a default duration so that the user can adjust it later.
        if (properties.getPropertyType().equals("SAMPLE_TASK_PROPERTIES")) {
            // Sets the end 999999999 ms, about 277.8 hours, after the start, ignoring the given
            // end.
            this.end = new Date(start.getTime() + 999999999);
        }
    }

    /**
    * Clone a time allocation.
    * @param clone the cloning time allocation of type TimeAllocation
    */
    public TimeAllocation (TimeAllocation clone) {
        // Copies only start and end, which share the same Date objects; properties and selection
        // are not copied.
        this.start = clone.start;
        this.end = clone.end;
    }

    /**
     * Returns the start time.
     *
     * @return the start time.
     */
    public Date getStart() {
        return this.start;
    }

    /**
     * Set the start for this allocation.
     * @param start the start time.
     */
    public void setStart(Date start) {
        this.start = start;
    }

    /**
     * Returns the end time.
     *
     * @return the end time.
     */
    public Date getEnd() {
        return this.end;
    }

    /**
     * Set the end for this allocation.
     * @param end the end time.
     */
    public void setEnd(Date end) {
        this.end = end;
    }

    /**
     * Returns the length of the time period in milliseconds.
     *
     * @return the length of the time period.
     */
    public long getLength() {
         return this.end.getTime() - this.start.getTime();
    }

    /**
    * Get the TaskProperties for this allocation.
    * @return TaskProperties
    */
    public TaskProperties getProperties() {
        return this.properties;
    }

    /**
    * Set the TaskProperties for this allocation.
    * @param properties TaskProperties
    */
    public void setProperties(TaskProperties properties) {
        this.properties= properties;
    }

    public Long getDuration() {
         long d = this.end.getTime()-this.start.getTime();
         // Whole hours, truncated: for example 5400000 ms, which is 1.5 h, gives 1.
         Long duration = new Long ( d/60/60/1000 );
         return duration;
    }

    public void setDuration(long time) {
        // Takes hours: for example 3 hours puts the end 10800000 ms after the start.
        long newEndTime = this.start.getTime() + time*60*60*1000;
        this.end = new Date(newEndTime);
    }

    /**
     * Sets the data item Selected property.
     *
     * @param value indicating whether the item is selected
     */
     public void setSelected(boolean value) {
        this.selected = value;
    }
        /**
     * returns the data item Selected property
     *
     * @return whether the item is selected
     */
     public boolean getSelected() {
        return this.selected;
    }

}
