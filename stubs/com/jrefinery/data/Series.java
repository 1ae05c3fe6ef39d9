/*
 * Stand-in for the chart library's Series type, written for this planner from its callers.
 */
package com.jrefinery.data;

import java.io.Serializable;

/**
 * The base class for a named series of data.
 */
public class Series implements Serializable {

    /** The name of the series. */
    protected String name;

    /**
     * Creates a series.
     *
     * @param name  the name of the series.
     */
    public Series(String name) {
        this.name = name;
    }

    /**
     * Returns the name of the series.
     *
     * @return the name.
     */
    public String getName() {
        return this.name;
    }

}
