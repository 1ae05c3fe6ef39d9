/*
 * Stand-in for the chart library's Plot type, written for this planner from its callers.
 */
package com.jrefinery.chart;

import com.jrefinery.data.Dataset;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

/**
 * The base class for a plot: the dataset that it draws, its background, its outline and the
 * colours of its series.
 */
public abstract class Plot {

    /** The colours of the series, in series order. */
    protected static final Paint[] SERIES_PAINTS = {
        new Color(204, 51, 51), new Color(51, 102, 204), new Color(51, 153, 51),
        new Color(230, 145, 20), new Color(153, 51, 153), new Color(0, 153, 153)
    };

    /** The dataset. */
    protected Dataset dataset;

    /** The background paint of the data area. */
    protected Paint backgroundPaint = new Color(245, 245, 245);

    /** The outline stroke of the data area. */
    protected Stroke outlineStroke = new BasicStroke(1.0f);

    /** The outline paint of the data area. */
    protected Paint outlinePaint = Color.gray;

    /**
     * Creates a plot.
     *
     * @param dataset  the dataset.
     */
    protected Plot(Dataset dataset) {
        this.dataset = dataset;
    }

    /**
     * Returns the dataset.
     *
     * @return the dataset.
     */
    public Dataset getDataset() {
        return this.dataset;
    }

    /**
     * Sets the dataset; the plot draws it from its next drawing on.
     *
     * @param dataset  the dataset.
     */
    public void setDataset(Dataset dataset) {
        this.dataset = dataset;
    }

    /**
     * Returns the background paint.
     *
     * @return the background paint.
     */
    public Paint getBackgroundPaint() {
        return this.backgroundPaint;
    }

    /**
     * Returns the outline stroke.
     *
     * @return the outline stroke.
     */
    public Stroke getOutlineStroke() {
        return this.outlineStroke;
    }

    /**
     * Returns the outline paint.
     *
     * @return the outline paint.
     */
    public Paint getOutlinePaint() {
        return this.outlinePaint;
    }

    /**
     * Returns the colour of a series.
     *
     * @param series  the series index (zero-based).
     *
     * @return the colour.
     */
    public Paint getSeriesPaint(int series) {
        return SERIES_PAINTS[series % SERIES_PAINTS.length];
    }

    /**
     * Draws the plot.
     *
     * @param g2  the graphics device.
     * @param plotArea  the area to draw in.
     * @param info  collects the data area and the entities (null permitted).
     */
    public abstract void draw(Graphics2D g2, Rectangle2D plotArea, ChartRenderingInfo info);

}
