/*
 * Stand-in for the chart library's DatasetChangeEvent type, written for this planner from its
 * callers.
 */
package com.jrefinery.data;

import java.util.EventObject;

/**
 * Tells a listener that a dataset has changed.
 */
public class DatasetChangeEvent extends EventObject {

    /** The dataset that changed. */
    protected Dataset dataset;

    /**
     * Creates a change event.
     *
     * @param source  the source of the event.
     * @param dataset  the dataset that changed.
     */
    public DatasetChangeEvent(Object source, Dataset dataset) {
        super(source);
        this.dataset = dataset;
    }

}
