/*
 * Stand-in for the chart library's CategoryPlot type, written for this planner from its callers.
 */
package com.jrefinery.chart;

import com.jrefinery.data.CategoryDataset;

/**
 * A plot of a category dataset, whose items a renderer draws.
 */
public abstract class CategoryPlot extends Plot {

    /** The label of the category axis. */
    protected String categoryAxisLabel;

    /** The renderer. */
    protected CategoryItemRenderer renderer;

    /**
     * Creates a plot.
     *
     * @param data  the dataset.
     * @param categoryAxisLabel  the label of the category axis.
     * @param renderer  the renderer.
     */
    protected CategoryPlot(CategoryDataset data, String categoryAxisLabel,
                           CategoryItemRenderer renderer) {
        super(data);
        this.categoryAxisLabel = categoryAxisLabel;
        this.renderer = renderer;
    }

    /**
     * Returns the dataset as a category dataset.
     *
     * @return the dataset.
     */
    public CategoryDataset getCategoryDataset() {
        return (CategoryDataset)this.dataset;
    }

}
