/*
 * Tests that the thread animating SampleXYDataset adds 0.25 to a dataset's translation on each
 * step, whether it was given one dataset or a Vector of them. firstTwoMoves records the
 * translation at every change event and waits up to about ten seconds for two of them.
 */
package com.jrefinery.chart.demo;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class SampleXYDatasetThreadTest {

    /** Starts the thread and returns the first two translations that a dataset was moved to. */
    private static List firstTwoMoves(SampleXYDataset data, Runnable thread) throws Exception {
        // Vector is synchronized, since the listener adds from the runner thread while the test
        // thread reads the size.
        Vector moves = new Vector();
        data.addChangeListener(event -> moves.add(data.getTranslate()));
        Thread runner = new Thread(thread);
        // Daemon, so the running thread cannot keep the JVM alive after the test.
        runner.setDaemon(true);
        runner.start();
        for (int i = 0; i < 100 && moves.size() < 2; i++) {
            Thread.sleep(100);
        }
        // Throws if fewer than two moves arrived in time.
        return moves.subList(0, 2);
    }

    @Test
    public void movesOneDatasetOrEachOfAListByQuarterSteps() throws Exception {
        SampleXYDataset single = new SampleXYDataset();
        assertEquals(List.of(0.25, 0.5), firstTwoMoves(single, new SampleXYDatasetThread(single)));
        Vector list = new Vector();
        list.add(new SampleXYDataset());
        list.add(new SampleXYDataset());
        ((SampleXYDataset)list.get(0)).setTranslate(1.0);
        assertEquals(List.of(0.25, 0.5), firstTwoMoves((SampleXYDataset)list.get(1), new SampleXYDatasetThread(list)));
        // Starting from 1.0, the first dataset has also moved twice, so every dataset in the list
        // moves on each step.
        assertEquals(1.5, ((SampleXYDataset)list.get(0)).getTranslate(), 0.0);
    }
}
