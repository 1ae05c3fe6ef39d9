/*
 * Stand-in for the chart library's chart type, written for this planner from its callers.
 */
package com.jrefinery.chart;

import com.jrefinery.data.CategoryDataset;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A chart: a title at the top, a plot, and where asked a legend of the series at the bottom.
 */
public class JFreeChart {

    /** The font of the title. */
    protected static final Font TITLE_FONT = new Font("SansSerif", Font.BOLD, 18);

    /** The font of the legend. */
    protected static final Font LEGEND_FONT = new Font("SansSerif", Font.PLAIN, 12);

    /** The gap around the title and the legend, in points. */
    protected static final int GAP = 6;

    /** The title. */
    protected String title;

    /** The plot. */
    protected Plot plot;

    /** Whether the chart draws a legend. */
    protected boolean legend;

    /** The listeners told when the chart changes. */
    protected List changeListeners;

    /**
     * Creates a chart.
     *
     * @param title  the title.
     * @param plot  the plot.
     * @param legend  whether to draw a legend.
     */
    public JFreeChart(String title, Plot plot, boolean legend) {
        this.title = title;
        this.plot = plot;
        this.legend = legend;
        this.changeListeners = new ArrayList();
    }

    /**
     * Returns the plot.
     *
     * @return the plot.
     */
    public Plot getPlot() {
        return this.plot;
    }

    /**
     * Registers a listener that is told when the chart changes.
     *
     * @param listener  the listener.
     */
    public void addChangeListener(ChangeListener listener) {
        this.changeListeners.add(listener);
    }

    /**
     * Tells every listener that the chart has changed.
     */
    public void fireChartChanged() {
        ChangeEvent event = new ChangeEvent(this);
        Iterator iterator = this.changeListeners.iterator();
        while (iterator.hasNext()) {
            ((ChangeListener)iterator.next()).stateChanged(event);
        }
    }

    /**
     * Draws the chart.
     *
     * @param g2  the graphics device.
     * @param chartArea  the area to draw in.
     * @param info  collects the data area and the entities (null permitted).
     */
    public void draw(Graphics2D g2, Rectangle2D chartArea, ChartRenderingInfo info) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setPaint(Color.white);
        g2.fill(chartArea);
        g2.setPaint(Color.black);
        g2.setFont(TITLE_FONT);
        FontMetrics metrics = g2.getFontMetrics();
        g2.drawString(this.title,
                      (float)(chartArea.getCenterX() - metrics.stringWidth(this.title) / 2.0),
                      (float)(chartArea.getY() + GAP + metrics.getAscent()));
        double top = chartArea.getY() + GAP + metrics.getHeight() + GAP;
        double bottom = chartArea.getMaxY();
        if (this.legend) {
            g2.setFont(LEGEND_FONT);
            bottom = bottom - g2.getFontMetrics().getHeight() - 2 * GAP;
            drawLegend(g2, chartArea, bottom + GAP);
        }
        this.plot.draw(g2, new Rectangle2D.Double(chartArea.getX() + GAP, top,
                                                  chartArea.getWidth() - 2 * GAP, bottom - top),
                       info);
    }

    /**
     * Draws one row of the series names, each after a box of its colour, centred.
     *
     * @param g2  the graphics device.
     * @param chartArea  the chart area.
     * @param y  the top of the legend.
     */
    protected void drawLegend(Graphics2D g2, Rectangle2D chartArea, double y) {
        CategoryDataset data = (CategoryDataset)this.plot.getDataset();
        FontMetrics metrics = g2.getFontMetrics();
        int box = metrics.getAscent();
        double width = 0.0;
        for (int i = 0; i < data.getSeriesCount(); i++) {
            width = width + box + GAP + metrics.stringWidth(data.getSeriesName(i)) + 3 * GAP;
        }
        double x = chartArea.getCenterX() - width / 2.0;
        for (int i = 0; i < data.getSeriesCount(); i++) {
            Rectangle2D square = new Rectangle2D.Double(x, y + metrics.getHeight() - metrics.getDescent() - box,
                                                        box, box);
            g2.setPaint(this.plot.getSeriesPaint(i));
            g2.fill(square);
            g2.setPaint(Color.black);
            g2.draw(square);
            String name = data.getSeriesName(i);
            g2.drawString(name, (float)(x + box + GAP),
                          (float)(y + metrics.getHeight() - metrics.getDescent()));
            x = x + box + GAP + metrics.stringWidth(name) + 3 * GAP;
        }
    }

}
