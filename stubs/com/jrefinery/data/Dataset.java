/*
 * Stand-in for the chart library's Dataset type, written for this planner from its callers.
 */
package com.jrefinery.data;

/**
 * The base interface for the data that a plot draws.
 */
public interface Dataset {

    /**
     * Registers a listener that is told when the dataset changes.
     *
     * @param listener  the listener.
     */
    public void addChangeListener(DatasetChangeListener listener);

}
