/*
 * Stand-in for the chart library's HorizontalCategoryPlot type, written for this planner from its
 * callers.
 */
package com.jrefinery.chart;

import com.jrefinery.data.CategoryDataset;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.List;

/**
 * A category plot with the categories as rows, top to bottom, and the value axis along the
 * bottom.
 */
public class HorizontalCategoryPlot extends CategoryPlot {

    /** The font of the category labels and the category axis label. */
    protected static final Font LABEL_FONT = new Font("SansSerif", Font.PLAIN, 12);

    /** The gap around labels, in points. */
    protected static final int GAP = 4;

    /** The value axis. */
    protected ValueAxis valueAxis;

    /**
     * Creates a plot.
     *
     * @param data  the dataset.
     * @param categoryAxisLabel  the label of the category axis.
     * @param valueAxis  the value axis, drawn along the bottom.
     * @param renderer  the renderer.
     */
    public HorizontalCategoryPlot(CategoryDataset data, String categoryAxisLabel,
                                  ValueAxis valueAxis, CategoryItemRenderer renderer) {
        super(data, categoryAxisLabel, renderer);
        this.valueAxis = valueAxis;
    }

    /**
     * Returns the value axis.
     *
     * @return the value axis.
     */
    public ValueAxis getHorizontalValueAxis() {
        return this.valueAxis;
    }

    /**
     * Draws the category axis at the left, the value axis at the bottom and, in the data area
     * between them, the item of every series for every category.
     *
     * @param g2  the graphics device.
     * @param plotArea  the area to draw in.
     * @param info  collects the data area and the entities (null permitted).
     */
    public void draw(Graphics2D g2, Rectangle2D plotArea, ChartRenderingInfo info) {
        CategoryDataset data = getCategoryDataset();
        List categories = data.getCategories();
        g2.setFont(LABEL_FONT);
        FontMetrics metrics = g2.getFontMetrics();
        int labelWidth = 0;
        Iterator iterator = categories.iterator();
        while (iterator.hasNext()) {
            labelWidth = Math.max(labelWidth, metrics.stringWidth(iterator.next().toString()));
        }
        double left = plotArea.getX() + metrics.getHeight() + GAP + labelWidth + GAP;
        double top = plotArea.getY() + GAP;
        double bottom = plotArea.getMaxY() - this.valueAxis.reserveHeight(g2);
        Rectangle2D dataArea = new Rectangle2D.Double(left, top, plotArea.getMaxX() - GAP - left,
                                                      bottom - top);
        if (info != null) {
            info.setDataArea(dataArea);
        }
        this.valueAxis.configure(data);
        this.renderer.initialise(g2, dataArea, this, data, info);
        Shape clipRegion = this.renderer.getDataClipRegion(dataArea);
        this.renderer.drawPlotBackground(g2, this, dataArea, clipRegion);
        this.valueAxis.draw(g2, plotArea, dataArea);

        g2.setFont(LABEL_FONT);
        double rowHeight = dataArea.getHeight() / categories.size();
        for (int i = 0; i < categories.size(); i++) {
            double y = dataArea.getY() + i * rowHeight;
            if (i > 0) {
                g2.setPaint(Color.lightGray);
                g2.draw(new Line2D.Double(dataArea.getX(), y, dataArea.getMaxX(), y));
            }
            String label = categories.get(i).toString();
            g2.setPaint(Color.black);
            g2.drawString(label, (float)(left - GAP - metrics.stringWidth(label)),
                          (float)(y + (rowHeight + metrics.getAscent() - metrics.getDescent()) / 2));
        }
        AffineTransform saved = g2.getTransform();
        g2.translate(plotArea.getX() + metrics.getAscent(), dataArea.getCenterY());
        g2.rotate(-Math.PI / 2);
        g2.drawString(this.categoryAxisLabel,
                      -metrics.stringWidth(this.categoryAxisLabel) / 2.0f, 0.0f);
        g2.setTransform(saved);

        Shape savedClip = g2.getClip();
        g2.clip(clipRegion);
        for (int series = 0; series < data.getSeriesCount(); series++) {
            for (int i = 0; i < categories.size(); i++) {
                this.renderer.drawCategoryItem(g2, dataArea, this, this.valueAxis, data, series,
                                               categories.get(i), i, info);
            }
        }
        g2.setClip(savedClip);
    }

}
