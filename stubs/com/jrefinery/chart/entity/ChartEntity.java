/*
 * Stand-in for the chart library's ChartEntity type, written for this planner from its callers.
 */
package com.jrefinery.chart.entity;

import java.awt.Shape;

/**
 * An area of a drawn chart with the tool tip that it shows.
 */
public class ChartEntity {

    /** The area, in the chart's drawing coordinates. */
    protected Shape area;

    /** The tool tip text (possibly null). */
    protected String toolTipText;

    /**
     * Creates an entity.
     *
     * @param area  the area.
     * @param toolTipText  the tool tip text (null permitted).
     */
    public ChartEntity(Shape area, String toolTipText) {
        this.area = area;
        this.toolTipText = toolTipText;
    }

    /**
     * Returns the area.
     *
     * @return the area.
     */
    public Shape getArea() {
        return this.area;
    }

    /**
     * Returns the tool tip text.
     *
     * @return the tool tip text (possibly null).
     */
    public String getToolTipText() {
        return this.toolTipText;
    }

}
