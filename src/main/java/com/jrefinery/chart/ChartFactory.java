package com.jrefinery.chart;

import com.jrefinery.data.MultiIntervalCategoryDataset;

/**
 * Builds the charts of the planner.
 */
public class ChartFactory {

    /**
     * Creates a Gantt chart: the categories (tasks) as rows, one band per series in each row, and
     * a bar for each time allocation along a date axis.
     *
     * @param title  the chart title.
     * @param categoryAxisLabel  the label of the category axis.
     * @param dateAxisLabel  the label of the date axis.
     * @param data  the dataset.
     * @param legend  whether the chart has a legend.
     *
     * @return the chart.
     */
    public static JFreeChart createGanttChart(String title, String categoryAxisLabel,
                                              String dateAxisLabel,
                                              MultiIntervalCategoryDataset data, boolean legend) {
        ValueAxis dateAxis = new HorizontalDateAxis(dateAxisLabel);
        CategoryItemRenderer renderer = new GanttRenderer();
        Plot plot = new HorizontalCategoryPlot(data, categoryAxisLabel, dateAxis, renderer);
        return new JFreeChart(title, plot, legend);
    }

}
