/*
 * Stand-in for the chart library's ChartRenderingInfo type, written for this planner from its
 * callers.
 */
package com.jrefinery.chart;

import com.jrefinery.chart.entity.EntityCollection;
import com.jrefinery.chart.entity.StandardEntityCollection;

import java.awt.geom.Rectangle2D;

/**
 * What a chart's last drawing left behind: its data area and its entities.
 */
public class ChartRenderingInfo {

    /** The data area of the plot. */
    protected Rectangle2D dataArea;

    /** The entities. */
    protected EntityCollection entities;

    /**
     * Creates an empty info object.
     */
    public ChartRenderingInfo() {
        this.entities = new StandardEntityCollection();
    }

    /**
     * Forgets the last drawing.
     */
    public void clear() {
        this.dataArea = null;
        this.entities.clear();
    }

    /**
     * Returns the data area of the plot.
     *
     * @return the data area (null before the chart is drawn).
     */
    public Rectangle2D getDataArea() {
        return this.dataArea;
    }

    /**
     * Records the data area of the plot.
     *
     * @param dataArea  the data area.
     */
    public void setDataArea(Rectangle2D dataArea) {
        this.dataArea = dataArea;
    }

    /**
     * Returns the entities.
     *
     * @return the entity collection.
     */
    public EntityCollection getEntityCollection() {
        return this.entities;
    }

}
