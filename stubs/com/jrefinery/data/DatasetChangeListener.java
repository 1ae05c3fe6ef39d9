/*
 * Stand-in for the chart library's DatasetChangeListener type, written for this planner from its
 * callers.
 */
package com.jrefinery.data;

/**
 * Receives notice of a change to a dataset.
 */
public interface DatasetChangeListener {

    /**
     * Receives notification of a dataset change.
     *
     * @param event  information about the change.
     */
    public void datasetChanged(DatasetChangeEvent event);

}
