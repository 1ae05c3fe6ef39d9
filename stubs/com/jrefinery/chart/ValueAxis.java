/*
 * Stand-in for the chart library's ValueAxis type, written for this planner from its callers.
 */
package com.jrefinery.chart;

import com.jrefinery.data.Dataset;
import com.jrefinery.data.Range;
import com.jrefinery.data.RangeInfo;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * An axis of values, whose range is taken from the dataset at each drawing.
 */
public abstract class ValueAxis {

    /** The axis label. */
    protected String label;

    /** The lowest value on the axis. */
    protected double lowerBound = 0.0;

    /** The highest value on the axis. */
    protected double upperBound = 1.0;

    /**
     * Creates an axis.
     *
     * @param label  the axis label.
     */
    protected ValueAxis(String label) {
        this.label = label;
    }

    /**
     * Sets the range of the axis to the range of the dataset's values; a dataset whose values are
     * all equal gets a range one unit wide.
     *
     * @param data  the dataset.
     */
    public void configure(Dataset data) {
        if (data instanceof RangeInfo) {
            Range range = ((RangeInfo)data).getValueRange();
            this.lowerBound = range.getLowerBound();
            this.upperBound = Math.max(range.getUpperBound(), this.lowerBound + 1.0);
        }
    }

    /**
     * Converts a value to a coordinate in the data area.
     *
     * @param value  the value.
     * @param dataArea  the data area.
     *
     * @return the coordinate.
     */
    public abstract double translateValueToJava2D(double value, Rectangle2D dataArea);

    /**
     * Converts a coordinate in the data area to a value: the inverse of translateValueToJava2D.
     *
     * @param java2DValue  the coordinate.
     * @param dataArea  the data area.
     *
     * @return the value.
     */
    public abstract double translateJava2DtoValue(float java2DValue, Rectangle2D dataArea);

    /**
     * Returns the height that the axis needs outside the data area.
     *
     * @param g2  the graphics device.
     *
     * @return the height.
     */
    public abstract double reserveHeight(Graphics2D g2);

    /**
     * Draws the axis beside the data area.
     *
     * @param g2  the graphics device.
     * @param plotArea  the plot area.
     * @param dataArea  the data area.
     */
    public abstract void draw(Graphics2D g2, Rectangle2D plotArea, Rectangle2D dataArea);

}
