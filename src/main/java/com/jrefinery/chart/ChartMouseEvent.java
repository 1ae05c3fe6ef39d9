package com.jrefinery.chart;

import com.jrefinery.chart.entity.ChartEntity;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * A mouse event on a chart panel, with the chart entity under the pointer.
 */
public class ChartMouseEvent extends EventObject {

    /** The mouse event that this event stands for. */
    protected MouseEvent trigger;

    /** The entity under the pointer (possibly null). */
    protected ChartEntity entity;

    /**
     * Creates a chart mouse event.
     *
     * @param chart  the chart.
     * @param trigger  the mouse event.
     * @param entity  the entity under the pointer (null permitted).
     */
    public ChartMouseEvent(JFreeChart chart, MouseEvent trigger, ChartEntity entity) {
        super(chart);
        this.trigger = trigger;
        this.entity = entity;
    }

    /**
     * Returns the mouse event that this event stands for.
     *
     * @return the mouse event.
     */
    public MouseEvent getTrigger() {
        return this.trigger;
    }

    /**
     * Returns the entity under the pointer.
     *
     * @return the entity (possibly null).
     */
    public ChartEntity getEntity() {
        return this.entity;
    }

}
