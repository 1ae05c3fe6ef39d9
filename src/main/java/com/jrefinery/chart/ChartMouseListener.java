package com.jrefinery.chart;

/**
 * Callers receive clicks, moves, presses and releases on a chart through this interface; every
 * implementation must supply all four methods, even if some are empty.
 */
public interface ChartMouseListener {

    /**
     * Receives notification of a chart mouse event.
     *
     * @param event  information about the event.
     */
    public void chartMouseClicked(ChartMouseEvent event);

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
    void chartMouseReleased(ChartMouseEvent event);
    
    /**
     * Receives notification of a chart mouse event.
     *
     * @param event  information about the event.
     */
    void chartMousePressed(ChartMouseEvent event);    

}
