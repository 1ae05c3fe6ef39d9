/*
 * Stand-in for the user interface library's ExtensionFileFilter type, written for this planner
 * from its callers.
 */
package com.jrefinery.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that lists folders and the files whose names end with one extension.
 */
public class ExtensionFileFilter extends FileFilter {

    /** The description shown in the chooser. */
    protected String description;

    /** The extension, such as ".mis". */
    protected String extension;

    /**
     * Creates a filter.
     *
     * @param description  the description shown in the chooser.
     * @param extension  the extension, such as ".mis".
     */
    public ExtensionFileFilter(String description, String extension) {
        this.description = description;
        this.extension = extension;
    }

    /**
     * Returns true for folders and for files with the extension.
     *
     * @param file  the file.
     *
     * @return whether the chooser lists the file.
     */
    public boolean accept(File file) {
        return file.isDirectory() || file.getName().endsWith(this.extension);
    }

    /**
     * Returns the description shown in the chooser.
     *
     * @return the description.
     */
    public String getDescription() {
        return this.description;
    }

}
