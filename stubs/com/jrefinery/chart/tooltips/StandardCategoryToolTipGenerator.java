/*
 * Stand-in for the chart library's StandardCategoryToolTipGenerator type, written for this planner
 * from its callers.
 */
package com.jrefinery.chart.tooltips;

import com.jrefinery.data.CategoryDataset;

/**
 * Makes a tool tip of the series name, the category and the value.
 */
public class StandardCategoryToolTipGenerator implements CategoryToolTipGenerator {

    /**
     * Returns the tool tip text for an item, such as "Chamber 1, Stirrer = 42".
     *
     * @param data  the dataset.
     * @param series  the series index (zero-based).
     * @param category  the category.
     *
     * @return the tool tip text.
     */
    public String generateToolTip(CategoryDataset data, int series, Object category) {
        return data.getSeriesName(series) + ", " + category + " = " + data.getValue(series, category);
    }

}
