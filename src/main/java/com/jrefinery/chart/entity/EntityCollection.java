package com.jrefinery.chart.entity;

import java.util.List;

/**
 * A collection of chart entities.
 */
public interface EntityCollection {

    /**
     * Clears the entities from the collection.
     */
    public void clear();

    /**
     * Adds an entity to the collection.
     */
    public void addEntity(ChartEntity entity);

    /**
     * Returns the entity at the specified coordinates or null.
     */
    public ChartEntity getEntity(double x, double y);

    /**
     * Returns the category series info at the specified y-value or null.
      */
    public CategorySeriesInfo getCategorySeriesInfo(double y);

    /**
     * Adds a category series info to the collection.
     */
    public void addCategorySeriesInfo(CategorySeriesInfo info);

    /**
     * Returns <code>true</code> if this category series exists within the collection.
     *
     * @param series the series.
     * @param category the category.
     *
     * @return <code>true</code> if this category series exists within the collection.
     */
    public boolean exists(int series, Object category);

    /**
     * Returns a collection containing the entities for the specified series.
     *
     * @param seriesNo the series index.
     *
     * @return a collection containing the entities.
     */
    public List getEntities(int seriesNo);

    /**
     * Returns a list of entities whose bounding box upper left x and y
     * coordinates fall in the range specified.
     * @param startX the starting X coordinate
     * @param startY the starting Y coordinate
     * @param endX the ending X coordinate
     * @param endY the ending Y coordinate
     */
    public List containedEntities(double startX, double startY, double endX, double endY);
}
