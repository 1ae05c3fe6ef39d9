/*
 * Stand-in for the chart library's Marker type, written for this planner from its callers.
 */
package com.jrefinery.chart;

import java.awt.Paint;

/**
 * A value to mark on a value axis, with the paint to mark it in.
 */
public class Marker {

    /** The value. */
    protected double value;

    /** The paint. */
    protected Paint paint;

    /**
     * Creates a marker.
     *
     * @param value  the value.
     * @param paint  the paint.
     */
    public Marker(double value, Paint paint) {
        this.value = value;
        this.paint = paint;
    }

    /**
     * Returns the value.
     *
     * @return the value.
     */
    public double getValue() {
        return this.value;
    }

    /**
     * Returns the paint.
     *
     * @return the paint.
     */
    public Paint getPaint() {
        return this.paint;
    }

}
