package com.jrefinery.chart.entity;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class StandardEntityCollection implements EntityCollection {

    /** Storage for the chart entities. */
    protected Collection entities;

    /** Storage for the series info objects. */
    protected Collection seriesInfo;

    /**
     * Creates a new entity collection.
     */
    public StandardEntityCollection() {
        this.entities = new ArrayList();
        this.seriesInfo = new ArrayList();
    }

    /**
     * Clears the entities from the collection.
     */
    public void clear() {
        this.entities.clear();
        this.seriesInfo.clear();
    }

    /**
     * Adds an entity to the collection.
     *
     * @param entity the entity.
     */
    public void addEntity(ChartEntity entity) {
        this.entities.add(entity);
    }

    /**
     * Returns the last entity at the specified coordinates or null.
     *
     * @param x the x coordinate.
     * @param y the y coordinate.
     *
     * @return the last entity at (x, y).
     */
    public ChartEntity getEntity(double x, double y) {
        ChartEntity result = null;
        Iterator iterator = this.entities.iterator();
        while (iterator.hasNext()) {
            ChartEntity entity = (ChartEntity) iterator.next();
            if (entity.getArea().contains(x, y)) {
                result = entity;
            }
        }
        return result;
    }

    /**
     * Returns a list containing the entities for the specified series.
     *
     * @param seriesNo the series index.
     *
     * @return a list containing the entities.
     */
    public List getEntities(int seriesNo) {
        List result = new ArrayList();
        Iterator iterator = this.entities.iterator();
        while (iterator.hasNext()) {
            CategoryItemEntity entity = (CategoryItemEntity) iterator.next();
            if (entity.getSeries() == seriesNo) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * Returns a list containing the entities whose bounding box upper left corner
     * falls within the area defined by (startX, startY, endX, endY).
     * @param startX the X coordinate of the upper left bounding box corner of the area
     * @param startY the Y coordinate of the upper left bounding box corner of the area
     * @param endX the X coordinate of the bottom right bounding box corner of the area
     * @param endY the Y coordinate of the bottom right bounding box corner of the area
     *
     * @return a list of entities contained by the specified area.
     */
    public List containedEntities (double startX, double startY, double endX, double endY) {
        List result = new ArrayList();
        Iterator iterator = this.entities.iterator();
        while (iterator.hasNext()) {
            CategoryItemEntity entity = (CategoryItemEntity) iterator.next();
            Rectangle2D area = (Rectangle2D) entity.getArea();
            if (area.getX() >= startX && area.getX() <= endX &&
                area.getY() >= startY && area.getY() <= endY) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * Adds a category series info to the collection.
     *
     * @param info the category series info.
     */
    public void addCategorySeriesInfo(CategorySeriesInfo info) {
        this.seriesInfo.add(info);
    }

    /**
     * Returns the last item details for the specified y-value or null.
     *
     * @param y the y value.
     *
     * @return the last item details for the specified y-value or null.
     */
    public CategorySeriesInfo getCategorySeriesInfo(double y) {
        CategorySeriesInfo result = null;
        Iterator iterator = this.seriesInfo.iterator();
        while (iterator.hasNext()) {
            CategorySeriesInfo info = (CategorySeriesInfo) iterator.next();
            if (info.contains(y)) {
                result = info;
            }
        }
        return result;
    }

     /**
     * Returns <code>true</code> if the collection contains
     * info for the specified series-category combination.
     *
     * @param series the series.
     * @param category the category.
     *
     * @return <code>true</code> if the info exists in the collection.
     */
    public boolean exists(int series, Object category) {
        boolean result = false;
        Iterator iterator = this.seriesInfo.iterator();
        while (iterator.hasNext()) {
            CategorySeriesInfo cs_info = (CategorySeriesInfo) iterator.next();
            if (cs_info.exists(series, category)) {
                result = true;
            }
        }
        return result;
    }

}
