/*
 * Stand-in for the chart library's SampleXYDataset demo type, written for this planner from its
 * callers: only the translation that SampleXYDatasetThread moves.
 */
package com.jrefinery.chart.demo;

import com.jrefinery.data.AbstractSeriesDataset;

/**
 * A sample dataset that can be moved along by a translation.
 */
public class SampleXYDataset extends AbstractSeriesDataset {

    /** The translation. */
    protected double translate = 0.0;

    /**
     * Returns the translation.
     *
     * @return the translation.
     */
    public double getTranslate() {
        return this.translate;
    }

    /**
     * Sets the translation and tells the change listeners.
     *
     * @param translate  the new translation.
     */
    public void setTranslate(double translate) {
        this.translate = translate;
        fireDatasetChanged();
    }

}
