/*
 * Stand-in for the chart library's CategoryToolTipGenerator type, written for this planner from
 * its callers.
 */
package com.jrefinery.chart.tooltips;

import com.jrefinery.data.CategoryDataset;

/**
 * Makes the tool tip text for an item of a category dataset.
 */
public interface CategoryToolTipGenerator {

    /**
     * Returns the tool tip text for an item.
     *
     * @param data  the dataset.
     * @param series  the series index (zero-based).
     * @param category  the category.
     *
     * @return the tool tip text.
     */
    public String generateToolTip(CategoryDataset data, int series, Object category);

}
