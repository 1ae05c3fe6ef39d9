/*
 * Task properties of the inject kind, whose type string GanttTask.getDefaultProperty recognises;
 * showProperties opens an inject editing window for the given time allocation.
 */
package com.jrefinery.data;

import com.jrefinery.chart.InjectTaskPropertiesWindow;
import com.jrefinery.chart.demo.GanttDemo;

public class InjectTaskProperties extends TaskProperties {

   public InjectTaskProperties(String description) {
        super(description);
        this.propertyType = "INJECT_TASK_PROPERTIES";
    }

    public void updateDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
	    return this.description;
	}

    public void showProperties(TimeAllocation timeAllocation, GanttDemo ganttDemo) {
        new InjectTaskPropertiesWindow( timeAllocation, ganttDemo);
    }

}
