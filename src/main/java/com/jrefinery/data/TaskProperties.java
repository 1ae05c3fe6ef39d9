/*
 * Base for the task property kinds, holding a description and the type string that other code
 * compares to choose behaviour.
 */
package com.jrefinery.data;

import com.jrefinery.chart.ChartPanelConstants;
import com.jrefinery.chart.demo.GanttDemo;

import java.io.Serializable;

public abstract class TaskProperties implements Serializable, ChartPanelConstants {
     protected String description;
     /**
      * This constructor leaves it null, so only subclasses that assign it make getPropertyType
      * non-null.
      */
     protected String propertyType;

     public TaskProperties(String description) {
         this.description = description;
     }

     public abstract void showProperties(TimeAllocation timeAllocation, GanttDemo ganttDemo);

     public String getPropertyType() {
         return this.propertyType;
     }
}
