/*
 * Stand-in for the chart library's CategoryItemRenderer type, written for this planner from its
 * callers.
 */
package com.jrefinery.chart;

import com.jrefinery.data.CategoryDataset;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * Draws the items of a category plot.
 */
public interface CategoryItemRenderer {

    /**
     * Prepares the renderer for one drawing of the plot.
     *
     * @param g2  the graphics device.
     * @param dataArea  the data area.
     * @param plot  the plot.
     * @param data  the data.
     * @param info  collects the entities (null permitted).
     */
    public void initialise(Graphics2D g2, Rectangle2D dataArea, CategoryPlot plot,
                           CategoryDataset data, ChartRenderingInfo info);

    /**
     * Returns the region that the data items are clipped to.
     *
     * @param dataArea  the data area.
     *
     * @return the clip region.
     */
    public Shape getDataClipRegion(Rectangle2D dataArea);

    /**
     * Draws the background of the data area.
     *
     * @param g2  the graphics device.
     * @param plot  the plot.
     * @param dataArea  the data area.
     * @param dataClipRegion  the clip region.
     */
    public void drawPlotBackground(Graphics2D g2, CategoryPlot plot, Rectangle2D dataArea,
                                   Shape dataClipRegion);

    /**
     * Draws the item of one series for one category.
     *
     * @param g2  the graphics device.
     * @param dataArea  the data area.
     * @param plot  the plot.
     * @param rangeAxis  the value axis.
     * @param dataset  the data.
     * @param row  the series index.
     * @param columnKey  the category.
     * @param column  the category index.
     * @param info  the rendering info (null permitted).
     */
    public void drawCategoryItem(Graphics2D g2, Rectangle2D dataArea, CategoryPlot plot,
                                 ValueAxis rangeAxis, CategoryDataset dataset, int row,
                                 Object columnKey, int column, Object info);

}
