/*
 * Stand-in for the user interface library's ApplicationFrame type, written for this planner from
 * its callers.
 */
package com.jrefinery.ui;

import javax.swing.JFrame;

/**
 * The main frame of an application: closing it ends the program.
 */
public class ApplicationFrame extends JFrame {

    /**
     * Creates a frame.
     *
     * @param title  the frame title.
     */
    public ApplicationFrame(String title) {
        super(title);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

}
