package com.jrefinery.chart;

/**
 * Motion events are kept apart from the click events so a listener can take moves and drags alone.
 */
public interface ChartMouseMotionListener {

    /**
     * Receives notification of a chart mouse event.
     *
     * @param event  information about the event.
     */
    public void chartMouseMoved(ChartMouseEvent event);

    /**
     * Receives notification of a chart mouse event.
     *
     * @param event  information about the event.
     */
    public void chartMouseDragged(ChartMouseEvent event);

}
