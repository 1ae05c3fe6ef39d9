package com.jrefinery.chart.entity;

import com.jrefinery.data.TimeAllocation;

import java.awt.Shape;

/**
 * Defines a chart entity that represents an item within a category plot
 * (such as a bar chart).  This can be used to capture tooltip text for the
 * item, and to check for mouse-over events for the item.
 */
public class CategoryItemEntity extends ChartEntity {

    /** The item series index. */
    protected int series;

    /** The item category. */
    protected Object category;

    /** The time allocation value for a GanttChart bar */
    protected TimeAllocation timeAllocation;

    /** The position in the list of a TimeAllocation item */
    protected double position = 0;

    /**
     * Creates a ChartEntity with an axis, a series and a data item value.
     *
     * @param area  the area.
     * @param series  the series index.
     * @param category  the category.
     * @param toolTipText  the tool tip text.
     */
    public CategoryItemEntity(Shape area, String toolTipText, int series, Object category) {
        super(area, toolTipText);
        this.series = series;
        this.category = category;
    }

    /**
     * Creates a ChartEntity with an axis, a series/category value and a TimeAllocation value.
     *
     * @param area  the area.
     * @param series  the series index.
     * @param category  the category.
     * @param timeAllocation the TimeAllocation value.
     * @param toolTipText  the tool tip text.
     */
    public CategoryItemEntity(Shape area, String toolTipText, int series, Object category, TimeAllocation timeAllocation) {
        super(area, toolTipText);
        this.series = series;
        this.category = category;
        this.timeAllocation = timeAllocation;
    }


    /**
     * Returns the series index.
     *
     * @return the series.
     */
    public int getSeries() {
        return this.series;
    }

    /**
     * Sets the series index.
     *
     * @param series  the series index.
     */
     public void setSeries(int series) {
        this.series = series;
    }

    /**
     * Returns the category.
     *
     * @return the category.
     */
    public Object getCategory() {
        return this.category;
    }

    /**
     * Sets the category.
     *
     * @param category  the category.
     */
     public void setCategory(Object category) {
        this.category = category;
    }

    /**
     * Returns a string representation of the entity.
     *
     * @return a string.
     */
    public String toString() {
        // Throws a NullPointerException if the category is null.
        return "Category Item: series=" + this.series + ", category=" + this.category.toString();
    }

    /**
     * Returns the TimeAllocation value for this object.
     *
     * @return the TimeAllocation value.
     */
    public TimeAllocation getTimeAllocation() {
        // Null when the entity was built with the constructor that takes no time allocation.
        return timeAllocation;
    }

    /**
     * Sets the data item Selected property.
     *
     * @param value indicating whether the item is selected
     */
    public void setSelected(boolean value) {
            timeAllocation.setSelected(value);
    }

    /**
     * Set the position in the sorted list of a Gantt TimeAllocation object
     *
     * @param position double
     */
    public void setPosition(double position) {
        this.position = position;
    }

    /**
     * Get the position in the sorted list of an Gantt TimeAllocation object
     *
     * @return double - the position
     */
    public double getPosition() {
        return position;
    }

}
