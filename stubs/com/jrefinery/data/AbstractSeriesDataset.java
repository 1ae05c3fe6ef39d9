/*
 * Stand-in for the chart library's AbstractSeriesDataset type, written for this planner from its
 * callers.
 */
package com.jrefinery.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A base class for datasets that keeps their change listeners. It is not serializable, so a
 * subclass that is written to a stream leaves its listeners out, and this constructor gives it an
 * empty list when it is read back.
 */
public abstract class AbstractSeriesDataset implements Dataset {

    /** The change listeners. */
    protected List listeners;

    /**
     * Creates a dataset with no listeners.
     */
    protected AbstractSeriesDataset() {
        this.listeners = new ArrayList();
    }

    /**
     * Registers a listener that is told when the dataset changes.
     *
     * @param listener  the listener.
     */
    public void addChangeListener(DatasetChangeListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Tells every listener that the dataset has changed.
     */
    protected void fireDatasetChanged() {
        DatasetChangeEvent event = new DatasetChangeEvent(this, this);
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((DatasetChangeListener)iterator.next()).datasetChanged(event);
        }
    }

}
