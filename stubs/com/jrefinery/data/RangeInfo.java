/*
 * Stand-in for the chart library's RangeInfo type, written for this planner from its callers.
 */
package com.jrefinery.data;

/**
 * A dataset that can tell the range of its values.
 */
public interface RangeInfo {

    /**
     * Returns the range from the lowest to the highest value in the dataset.
     *
     * @return the range.
     */
    public Range getValueRange();

}
