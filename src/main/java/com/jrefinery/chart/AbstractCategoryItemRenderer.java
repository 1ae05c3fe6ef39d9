package com.jrefinery.chart;

import com.jrefinery.chart.tooltips.CategoryToolTipGenerator;
import com.jrefinery.chart.tooltips.StandardCategoryToolTipGenerator;
import com.jrefinery.data.CategoryDataset;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * A base class for renderers that draw the data items of a category plot.
 *
 */
public abstract class AbstractCategoryItemRenderer implements CategoryItemRenderer {

    /** The tool tip generator. */
    protected CategoryToolTipGenerator toolTipGenerator;

    /** The info object which this object should populate when asked for chart entities. */
    protected ChartRenderingInfo info;

    /**
     * Creates a new renderer.
     */
    protected AbstractCategoryItemRenderer() {
        // The no-argument form always installs a StandardCategoryToolTipGenerator, so a renderer
        // built this way starts with a non-null generator; only the other constructor or the
        // setter can leave it null.
        this(new StandardCategoryToolTipGenerator());
    }

    /**
     * Creates a new renderer.
     *
     * @param generator  the tool tip generator to use.
     */
    protected AbstractCategoryItemRenderer(CategoryToolTipGenerator generator) {
      // The generator is stored as given, null included; callers of getToolTipGenerator must allow
      // for null.
      toolTipGenerator = generator;
      // The info reference stays null until initialise() runs, so drawing code must not rely on it
      // before then.
      info = null;
    }

    /**
     * Returns the tool tip generator for this renderer.
     *
     * @return The tool tip generator (possibly null).
     */
    public CategoryToolTipGenerator getToolTipGenerator() {
        return this.toolTipGenerator;
    }

    /**
     * Sets the tool tip generator for this renderer.
     *
     * @param generator  the generator.
     */
    public void setToolTipGenerator(CategoryToolTipGenerator generator) {
        this.toolTipGenerator = generator;
    }

    /**
     * Initialises the renderer.  This method stores a reference to the rendering
     * info for use (by the drawCategoryItem() method) later in the rendering process.
     *
     * @param g2  the graphics device.
     * @param dataArea  the data plot area.
     * @param plot  the plot.
     * @param data  the data.
     * @param info  an object for returning information about the structure of the plot
     * (null permitted).
     */
    public void initialise(Graphics2D g2,
                           Rectangle2D dataArea,
                           CategoryPlot plot,
                           CategoryDataset data,
                           ChartRenderingInfo info) {

        // Overwritten on every call, so each rendering pass sees only the info passed for that
        // pass, which may be null.
        this.info = info;

    }

    /**
     * Returns false by default  Override this method if the renderer can
     * return true (for some or all data items).
     *
     * @return false.
     */
    public boolean isStacked() {
        // Plots that check this see a non-stacked renderer unless a subclass overrides it.
        return false;  // override this in a subclass to return true
    }

    /**
     * Calculates the data area that should be used for calculating the axis range required
     * to display the dataset.
     *
     * @param plotArea  the plot area.
     *
     * @return the drawing area to use when displaying the data item.
     */
    public Rectangle2D getAxisArea(Rectangle2D plotArea) {
        // The whole plot area is the axis area here; subclasses that need room for extra depth or
        // offsets return a smaller rectangle.
        return plotArea;
    }

    /**
     * Calculates the clip region for a series of data items.
     *
     * @param dataArea  the data plot area.
     *
     * @return the clip rectangle.
     */
    public Shape getDataClipRegion(Rectangle2D dataArea) {
        // The clip region is the data area itself; a subclass may return another shape, which
        // drawPlotBackground then fills and outlines.
        return dataArea;
    }

    /**
     * Draws the background for the plot: fills the clip region with the plot's background
     * paint and outlines it with the plot's outline stroke and paint, where these are set.
     *
     * @param g2  the graphics device.
     * @param plot  the plot.
     * @param dataArea  the data plot area.
     * @param dataClipRegion  the clipping region.
     */
    public void drawPlotBackground(Graphics2D g2,
                                   CategoryPlot plot,
                                   Rectangle2D dataArea,
                                   Shape dataClipRegion) {

        // Null background paint means no fill, leaving whatever is already on the device visible.
        if (plot.getBackgroundPaint() != null) {
            g2.setPaint(plot.getBackgroundPaint());
            g2.fill(dataClipRegion);
        }
        // Both stroke and paint must be set for an outline; if either is null nothing is drawn, so
        // a half-configured outline is skipped rather than drawn with leftover device state.
        if (plot.getOutlineStroke() != null && plot.getOutlinePaint() != null) {
            g2.setStroke(plot.getOutlineStroke());
            g2.setPaint(plot.getOutlinePaint());

            g2.draw(dataClipRegion);
        }
    }

    /**
     * Draws one category item.
     *
     * @param g2  the graphics device.
     * @param dataArea  the data plot area.
     * @param plot  the plot.
     * @param rangeAxis  the value axis.
     * @param dataset  the data.
     * @param row  the row.
     * @param columnKey  the column key.
     * @param column  the column.
     * @param info  additional information.
     */
    public abstract void drawCategoryItem(Graphics2D g2,
                                          Rectangle2D dataArea,
                                          CategoryPlot plot,
                                          ValueAxis rangeAxis,
                                          CategoryDataset dataset,
                                          int row,
                                          Object columnKey,
                                          int column,
                                          Object info);

    /**
     * Draws a range marker.
     *
     * @param g2  the graphics device.
     * @param plot  the category plot.
     * @param rangeAxis  the value axis.
     * @param marker  the marker to draw.
     * @param dataArea  the plot area.
     * @param clipRegion  the clipping area for the markers.
     */
    public abstract void drawRangeMarker(Graphics2D g2,
                                         CategoryPlot plot,
                                         ValueAxis rangeAxis,
                                         Marker marker,
                                         Rectangle2D dataArea,
                                         Shape clipRegion);

}
