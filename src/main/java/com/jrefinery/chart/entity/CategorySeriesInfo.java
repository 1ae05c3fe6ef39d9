package com.jrefinery.chart.entity;

/**
 * Holds information about a series within an item.
 */
public class CategorySeriesInfo {

    /** The series. */
    int series;

    /** The category. */
    Object category;

    /** The top y-value. */
    double topY;

    /** The bottom y-value. */
    double bottomY;

    /**
     * Constructs a new CategorySeriesInfo.
     *
     * @param series the series.
     * @param category the category.
     * @param topY the top y-value.
     * @param bottomY the bottom y-value.
     */
    public CategorySeriesInfo(int series, Object category, double topY, double bottomY) {
        this.series = series;
        this.category = category;
        this.topY = topY;
        this.bottomY = bottomY;
    }

    /**
     * Returns the series.
     *
     * @return the series.
     */
    public int getSeries() {
        return this.series;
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
     * Returns <code>true</code> if the y-value falls within the range for this series info
     * (inclusive topY, exclusive bottomY).
     *
     * @param y the y value
     *
     * @return <code>true</code> if the y value falls within the range.
     */
    public boolean contains(double y) {
        if ((topY <= y) && (y < bottomY)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Returns true if this category series exists within this series info.
     *
     * @param series the series.
     * @param cat the category.
     *
     * @return true if this category series exists within this series info.
     */
    public boolean exists(int series, Object cat) {
          if (this.series == series &&
              this.category.equals(cat))
              return true;
          else
              return false;

     }
}
