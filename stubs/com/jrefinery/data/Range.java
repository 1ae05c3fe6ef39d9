/*
 * Stand-in for the chart library's Range type, written for this planner from its callers.
 */
package com.jrefinery.data;

/**
 * A range of values from a lower to an upper bound.
 */
public class Range {

    /** The lower bound. */
    protected double lower;

    /** The upper bound. */
    protected double upper;

    /**
     * Creates a range.
     *
     * @param lower  the lower bound.
     * @param upper  the upper bound.
     */
    public Range(double lower, double upper) {
        this.lower = lower;
        this.upper = upper;
    }

    /**
     * Returns the lower bound.
     *
     * @return the lower bound.
     */
    public double getLowerBound() {
        return this.lower;
    }

    /**
     * Returns the upper bound.
     *
     * @return the upper bound.
     */
    public double getUpperBound() {
        return this.upper;
    }

}
