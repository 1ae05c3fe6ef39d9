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

    /** The action command of the menu item that pastes the clipboard at the click. */
    public static final String PASTE_COMMAND = "PASTE";

    /** The start of the action commands that paste the selection into a series. */
    public static final String PASTE_TO_COMMAND = "PASTE_TO";

    /** The action command of the menu item that undoes a cut. */
    public static final String UNDO_CUT_COMMAND = "UNDO_CUT";

    /** The start of the action commands that select every bar of a series. */
    public static final String SELECT_ALL_COMMAND = "SELECT_ALL";

    /** The action command of the menu item that inserts an item at the click. */
    public static final String INSERT_COMMAND = "INSERT";

    /** The action command of the menu item that configures the tasks. */
    public static final String CONFIGURE_COMMAND = "CONFIGURE";

    /** The action command of the menu item that saves the mission to a file. */
    public static final String SAVE_COMMAND = "SAVE";

    /** The action command of the menu item that loads a mission from a file. */
    public static final String LOAD_COMMAND = "LOAD";

    /** The series number that selects the bars of every series. */
    public static final int ALL_CHAMBERS = 5;

}
