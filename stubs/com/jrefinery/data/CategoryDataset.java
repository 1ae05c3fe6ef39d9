/*
 * Stand-in for the chart library's CategoryDataset type, written for this planner from its
 * callers.
 */
package com.jrefinery.data;

import java.util.List;

/**
 * A dataset of series, each with a value for every category.
 */
public interface CategoryDataset extends Dataset {

    /**
     * Returns the number of series in the dataset.
     *
     * @return the number of series.
     */
    public int getSeriesCount();

    /**
     * Returns the name of a series.
     *
     * @param series  the series index (zero-based).
     *
     * @return the name of the series.
     */
    public String getSeriesName(int series);

    /**
     * Returns the number of categories in the dataset.
     *
     * @return the number of categories.
     */
    public int getCategoryCount();

    /**
     * Returns the categories, in the order that they are drawn.
     *
     * @return a list of categories.
     */
    public List getCategories();

    /**
     * Returns the value of a series for a category.
     *
     * @param series  the series index (zero-based).
     * @param category  the category.
     *
     * @return the value.
     */
    public Number getValue(int series, Object category);

}
