package com.jrefinery.chart;

/**
 * The constants that ChartPanel uses.
 */
public interface ChartPanelConstants {

    /** The width that a chart panel asks for. */
    public static final int DEFAULT_WIDTH = 800;

    /** The height that a chart panel asks for. */
    public static final int DEFAULT_HEIGHT = 500;

    /** The narrowest width that a chart is drawn at; a narrower panel scales it down. */
    public static final int MINIMUM_DRAW_WIDTH = 300;

    /** The lowest height that a chart is drawn at; a lower panel scales it down. */
    public static final int MINIMUM_DRAW_HEIGHT = 200;

}
