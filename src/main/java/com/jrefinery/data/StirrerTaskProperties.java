/*
 * Task properties of the stirrer kind, whose type string lets GanttTask.getDefaultProperty rebuild
 * them; showProperties opens a stirrer editing window for the given allocation.
 */
package com.jrefinery.data;

import com.jrefinery.chart.StirrerTaskPropertiesWindow;
import com.jrefinery.chart.demo.GanttDemo;

public class StirrerTaskProperties extends TaskProperties {

    public StirrerTaskProperties(String description) {
        super(description);
        this.propertyType =  "STIRRER_TASK_PROPERTIES";
    }

    public void updateDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
	    return this.description;
	}

    public void showProperties(TimeAllocation timeAllocation, GanttDemo ganttDemo ) {
        new StirrerTaskPropertiesWindow(timeAllocation, ganttDemo);
    }
}
