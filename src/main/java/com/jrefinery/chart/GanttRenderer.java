package com.jrefinery.chart;

import com.jrefinery.chart.entity.CategoryItemEntity;
import com.jrefinery.chart.entity.CategorySeriesInfo;
import com.jrefinery.chart.entity.EntityCollection;
import com.jrefinery.data.CategoryDataset;
import com.jrefinery.data.MultiIntervalCategoryDataset;
import com.jrefinery.data.TimeAllocation;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Draws the bars of a Gantt chart: each category's row is split into one band per series, and
 * each time allocation is a bar in its series' band.
 */
public class GanttRenderer extends AbstractCategoryItemRenderer {

    /** The gap between a bar and the edges of its band, in points. */
    protected static final double BAR_GAP = 1.5;

    /** The outline of a bar. */
    protected static final BasicStroke BAR_STROKE = new BasicStroke(0.5f);

    /** The outline of a selected bar. */
    protected static final BasicStroke SELECTED_STROKE = new BasicStroke(2.5f);

    /**
     * Draws a bar for each interval of one series in one category, adds an entity for each bar
     * and, once, the band's series info.
     *
     * @param g2  the graphics device.
     * @param dataArea  the data area.
     * @param plot  the plot.
     * @param rangeAxis  the date axis.
     * @param dataset  the data (a MultiIntervalCategoryDataset).
     * @param row  the series index.
     * @param columnKey  the category.
     * @param column  the category index.
     * @param info  not used: the info given to initialise() collects the entities.
     */
    public void drawCategoryItem(Graphics2D g2, Rectangle2D dataArea, CategoryPlot plot,
                                 ValueAxis rangeAxis, CategoryDataset dataset, int row,
                                 Object columnKey, int column, Object info) {
        MultiIntervalCategoryDataset data = (MultiIntervalCategoryDataset)dataset;
        double bandHeight = dataArea.getHeight() / data.getCategoryCount() / data.getSeriesCount();
        double top = dataArea.getY() + (column * data.getSeriesCount() + row) * bandHeight;
        EntityCollection entities = null;
        if (this.info != null) {
            entities = this.info.getEntityCollection();
            if (!entities.exists(row, columnKey)) {
                entities.addCategorySeriesInfo(new CategorySeriesInfo(row, columnKey, top,
                                                                      top + bandHeight));
            }
        }
        Paint paint = plot.getSeriesPaint(row);
        for (int i = 0; i < data.getIntervalCount(row, columnKey); i++) {
            double start = rangeAxis.translateValueToJava2D(
                data.getStartValue(row, columnKey, i).doubleValue(), dataArea);
            double end = rangeAxis.translateValueToJava2D(
                data.getEndValue(row, columnKey, i).doubleValue(), dataArea);
            Rectangle2D bar = new Rectangle2D.Double(start, top + BAR_GAP, end - start,
                                                     bandHeight - 2 * BAR_GAP);
            TimeAllocation allocation = data.getSeries(row).getTimeAllocation(columnKey, i);
            if (allocation.getSelected()) {
                g2.setPaint(((Color)paint).darker());
                g2.fill(bar);
                g2.setStroke(SELECTED_STROKE);
            } else {
                g2.setPaint(paint);
                g2.fill(bar);
                g2.setStroke(BAR_STROKE);
            }
            g2.setPaint(Color.black);
            g2.draw(bar);
            if (entities != null) {
                String toolTip = null;
                if (getToolTipGenerator() != null) {
                    toolTip = getToolTipGenerator().generateToolTip(data, row, columnKey);
                }
                entities.addEntity(new CategoryItemEntity(bar, toolTip, row, columnKey, allocation));
            }
        }
    }

    /**
     * Draws a vertical line across the data area at the marker's value.
     *
     * @param g2  the graphics device.
     * @param plot  the plot.
     * @param rangeAxis  the date axis.
     * @param marker  the marker.
     * @param dataArea  the data area.
     * @param clipRegion  the clip region.
     */
    public void drawRangeMarker(Graphics2D g2, CategoryPlot plot, ValueAxis rangeAxis,
                                Marker marker, Rectangle2D dataArea, Shape clipRegion) {
        double x = rangeAxis.translateValueToJava2D(marker.getValue(), dataArea);
        g2.setPaint(marker.getPaint());
        g2.setStroke(BAR_STROKE);
        g2.draw(new Line2D.Double(x, dataArea.getY(), x, dataArea.getMaxY()));
    }

}
