package com.jrefinery.chart.demo;

import java.util.Vector;

/**
 * Provides a thread to update the data contained in the SampleXYDataset.
 */
public class SampleXYDatasetThread implements Runnable {

    private SampleXYDataset data;

    private Vector dataList = null;

    /**
     * SampleXYDatasetThread constructor.
     * @param data the dataset to be updated
     */
    public SampleXYDatasetThread(SampleXYDataset data) {
        super();
        this.data = data;
    }

    /**
     * SampleXYDatasetThread constructor.
     * @param dataList the datasets to be updated
     */
    public SampleXYDatasetThread(Vector dataList) {
        super();
        this.dataList = dataList;
    }
    /**
     * ask the thread to run
     */
    public void run() {

        // we take the list by preferance if it exists otherwise we take the single instance
        if (dataList != null) {
            // Loops until the thread is interrupted; every two seconds each dataset in
            // the list is shifted by 0.25.
            while (true) {
                try {
                    Thread.sleep(2000);
                    for (int i = 0; i < dataList.size(); i++) {
                        SampleXYDataset d = (SampleXYDataset) dataList.elementAt(i);
                        d.setTranslate(d.getTranslate() + 0.25);
                    }
                }
                catch (InterruptedException e) {
                    return;
                }
                catch (Exception e) {
                    System.out.println("SampleXYDatasetThread : Exception caught" + e);
                }

            }
        }
        else {
            // Used only when no list was given; shifts the single dataset by 0.25 every half
            // second.
            while (true) {
                try {
                    Thread.sleep(500);
                    data.setTranslate(data.getTranslate() + 0.25);
                }
                catch (InterruptedException e) {
                    return;
                }
                catch (Exception e) {
                    System.out.println("SampleXYDatasetThread : Exception caught" + e);
                }
            }
        }
    }
}
