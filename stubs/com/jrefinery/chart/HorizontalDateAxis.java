/*
 * Stand-in for the chart library's HorizontalDateAxis type, written for this planner from its
 * callers.
 */
package com.jrefinery.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A date axis along the bottom of a data area: values are milliseconds since the epoch, growing
 * from left to right, with date tick labels below.
 */
public class HorizontalDateAxis extends ValueAxis {

    /** The tick units, finest first: a calendar field and a count of it. */
    protected static final int[][] UNITS = {
        {Calendar.DATE, 1}, {Calendar.DATE, 7}, {Calendar.MONTH, 1}, {Calendar.MONTH, 3},
        {Calendar.MONTH, 6}, {Calendar.YEAR, 1}, {Calendar.YEAR, 10}, {Calendar.YEAR, 100}
    };

    /** One day in milliseconds. */
    protected static final double DAY = 24.0 * 60 * 60 * 1000;

    /** The font of the tick labels. */
    protected static final Font TICK_FONT = new Font("SansSerif", Font.PLAIN, 10);

    /** The font of the axis label. */
    protected static final Font LABEL_FONT = new Font("SansSerif", Font.PLAIN, 12);

    /** The gap around labels, in points. */
    protected static final int GAP = 4;

    /**
     * Creates an axis.
     *
     * @param label  the axis label.
     */
    public HorizontalDateAxis(String label) {
        super(label);
    }

    /**
     * Converts a value to an x coordinate in the data area.
     *
     * @param value  the value.
     * @param dataArea  the data area.
     *
     * @return the x coordinate.
     */
    public double translateValueToJava2D(double value, Rectangle2D dataArea) {
        return dataArea.getX()
               + (value - this.lowerBound) / (this.upperBound - this.lowerBound) * dataArea.getWidth();
    }

    /**
     * Converts an x coordinate in the data area to a value.
     *
     * @param java2DValue  the x coordinate.
     * @param dataArea  the data area.
     *
     * @return the value.
     */
    public double translateJava2DtoValue(float java2DValue, Rectangle2D dataArea) {
        return this.lowerBound
               + (java2DValue - dataArea.getX()) / dataArea.getWidth() * (this.upperBound - this.lowerBound);
    }

    /**
     * Returns the height of the tick marks, the tick labels and the axis label.
     *
     * @param g2  the graphics device.
     *
     * @return the height.
     */
    public double reserveHeight(Graphics2D g2) {
        return g2.getFontMetrics(TICK_FONT).getHeight() + g2.getFontMetrics(LABEL_FONT).getHeight()
               + 3 * GAP;
    }

    /**
     * Draws a grid line, a tick mark and a date label for each tick, using the finest unit whose
     * labels do not overlap, and the axis label below them.
     *
     * @param g2  the graphics device.
     * @param plotArea  the plot area.
     * @param dataArea  the data area.
     */
    public void draw(Graphics2D g2, Rectangle2D plotArea, Rectangle2D dataArea) {
        g2.setFont(TICK_FONT);
        FontMetrics metrics = g2.getFontMetrics();
        double pixelsPerDay = DAY / (this.upperBound - this.lowerBound) * dataArea.getWidth();
        int unit = 0;
        DateFormat format = getFormat(UNITS[unit][0]);
        while (unit < UNITS.length - 1 && getDays(unit) * pixelsPerDay
               < metrics.stringWidth(format.format(new Date((long)this.lowerBound))) + 2 * GAP) {
            unit++;
            format = getFormat(UNITS[unit][0]);
        }
        int field = UNITS[unit][0];
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis((long)this.lowerBound);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (field != Calendar.DATE) {
            calendar.set(Calendar.DATE, 1);
        }
        if (field == Calendar.YEAR) {
            calendar.set(Calendar.MONTH, 0);
        }
        while (calendar.getTimeInMillis() < this.lowerBound) {
            calendar.add(field, UNITS[unit][1]);
        }
        float labelY = (float)(dataArea.getMaxY() + GAP + metrics.getAscent());
        while (calendar.getTimeInMillis() <= this.upperBound) {
            double x = translateValueToJava2D(calendar.getTimeInMillis(), dataArea);
            g2.setPaint(Color.lightGray);
            g2.draw(new Line2D.Double(x, dataArea.getY(), x, dataArea.getMaxY()));
            g2.setPaint(Color.black);
            g2.draw(new Line2D.Double(x, dataArea.getMaxY(), x, dataArea.getMaxY() + GAP / 2));
            String tick = format.format(calendar.getTime());
            g2.drawString(tick, (float)(x - metrics.stringWidth(tick) / 2.0), labelY);
            calendar.add(field, UNITS[unit][1]);
        }
        g2.setFont(LABEL_FONT);
        FontMetrics labelMetrics = g2.getFontMetrics();
        g2.drawString(this.label,
                      (float)(dataArea.getCenterX() - labelMetrics.stringWidth(this.label) / 2.0),
                      (float)(labelY + metrics.getDescent() + GAP + labelMetrics.getAscent()));
    }

    /**
     * Returns the approximate length of a tick unit in days.
     *
     * @param unit  the index of the unit.
     *
     * @return the length in days.
     */
    protected double getDays(int unit) {
        double days = 365.25;
        if (UNITS[unit][0] == Calendar.DATE) {
            days = 1.0;
        } else if (UNITS[unit][0] == Calendar.MONTH) {
            days = 30.44;
        }
        return days * UNITS[unit][1];
    }

    /**
     * Returns the format of the tick labels for a calendar field.
     *
     * @param field  the calendar field of the unit.
     *
     * @return the format.
     */
    protected DateFormat getFormat(int field) {
        if (field == Calendar.DATE) {
            return new SimpleDateFormat("d-MMM-yy");
        } else if (field == Calendar.MONTH) {
            return new SimpleDateFormat("MMM-yy");
        }
        return new SimpleDateFormat("yyyy");
    }

}
