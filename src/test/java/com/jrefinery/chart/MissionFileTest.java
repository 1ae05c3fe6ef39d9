/*
 * Tests that the planner's chart menu saves the whole dataset by Java serialization to a file with
 * ".mis" added to the chosen name, and that loading such a file puts the copy into the chart and
 * redraws it. A file that holds no serialized dataset instead brings up an error message and
 * leaves the current dataset in place. editAndSave changes one allocation before saving so the
 * saved copy can be told apart from a fresh planner's data. answerChooser drives the modal file
 * chooser and any message that follows from the test thread.
 */
package com.jrefinery.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jrefinery.chart.entity.CategoryItemEntity;
import com.jrefinery.data.GanttSeriesCollection;
import com.jrefinery.data.MultiIntervalCategoryDataset;
import com.jrefinery.data.SampleTaskProperties;
import com.jrefinery.data.TimeAllocation;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MissionFileTest extends PlannerTestCase {

    /**
     * Gives each test its own empty directory, so files saved by one test can't be found by
     * another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Waits for a dialog that shows a component of a type, and returns that component. */
    private static <T> T showing(Class<T> type) throws Exception {
        // Polls 200 times at 50 ms, about ten seconds, and returns null if nothing matching shows.
        // Only the first component of each showing dialog's content pane is examined.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                // isShowing skips dialogs that are hidden or already disposed by an earlier step.
                if (window instanceof JDialog && window.isShowing()
                    && type.isInstance(((JDialog)window).getContentPane().getComponent(0))) {
                    return type.cast(((JDialog)window).getContentPane().getComponent(0));
                }
            }
        }
        return null;
    }

    /**
     * Runs an action that opens a file chooser on the event dispatch thread and answers it with a
     * file; returns the message that the action then shows, closed, or null.
     */
    private JOptionPane answerChooser(Runnable action, File file) throws Exception {
        // The chooser is modal, so action.run blocks the event thread inside the chooser's own
        // event loop until a file is approved. invokeLater lets the test thread carry on and find
        // the chooser, and the latch tells it when the action has returned.
        CountDownLatch done = new CountDownLatch(1);
        EventQueue.invokeLater(() -> {
            action.run();
            done.countDown();
        });
        JFileChooser found = showing(JFileChooser.class);
        onEdt(() -> {
            found.setSelectedFile(file);
            found.approveSelection();
        });
        // If the action returns within two seconds it showed no message, so null is returned.
        // Otherwise a modal message is taken to be holding it, and that message is looked up.
        JOptionPane message = done.await(2, TimeUnit.SECONDS) ? null : showing(JOptionPane.class);
        if (message != null) {
            // Setting the value of the option pane closes the dialog built around it, which lets
            // the blocked action return.
            onEdt(() -> message.setValue(JOptionPane.OK_OPTION));
        }
        // The action must have returned before the caller reads what it changed.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return message;
    }

    private static TimeAllocation firstSample(MultiIntervalCategoryDataset data) {
        // Takes series 0's first allocation in the category at index 1. The load test finds the
        // same item as entity(0, "Sample O2", 0).
        return data.getSeries(0).getTimeAllocation(data.getCategories().get(1), 0);
    }

    /** Moves Chamber 1's first Sample O2 item a day later, edits its description and saves as m1. */
    private TimeAllocation editAndSave() throws Exception {
        TimeAllocation sample = firstSample(data());
        // 86400000 ms is one day.
        sample.setStart(new Date(sample.getStart().getTime() + 86400000L));
        ((SampleTaskProperties)sample.getProperties()).updateDescription("first O2 sample");
        // Opens the chart's popup menu, which menuItem searches, so it must come before the
        // chooser is answered.
        rightClickEmpty(200);
        // The name is given without an extension; the test below expects "m1.mis" on disk.
        answerChooser(() -> menuItem("Save").doClick(), new File(folder.getRoot(), "m1"));
        return sample;
    }

    @Test
    public void saveWritesTheWholeMissionToAMisFile() throws Exception {
        TimeAllocation sample = editAndSave();
        File file = new File(folder.getRoot(), "m1.mis");
        assertTrue(file.exists());
        // The file must hold one serialized dataset object; readObject fails on anything else.
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
        GanttSeriesCollection saved = (GanttSeriesCollection)in.readObject();
        in.close();
        // Checking the fourth series shows that series other than the edited one were written too.
        assertEquals("Chamber 4", saved.getSeriesName(3));
        assertEquals(data().getCategories(), saved.getCategories());
        assertEquals(sample.getStart(), firstSample(saved).getStart());
        assertEquals("first O2 sample", ((SampleTaskProperties)firstSample(saved).getProperties()).getDescription());
    }

    @Test
    public void loadDrawsTheSavedMissionAndIgnoresAFileThatIsNoMission() throws Exception {
        TimeAllocation sample = editAndSave();
        // A new planner holds fresh data, so any edit seen afterwards can only have come from the
        // file.
        closeWindows();
        startPlanner();
        rightClickEmpty(200);
        answerChooser(() -> menuItem("Load").doClick(), new File(folder.getRoot(), "m1.mis"));
        // Painting refills the entities, so entity() finds bars of the loaded dataset.
        paint();
        TimeAllocation loaded = firstSample(data());
        // The loaded allocation is a deserialized copy, not the object that was saved.
        assertNotSame(sample, loaded);
        assertSame(data(), panel.chart.getPlot().getDataset());
        assertEquals(sample.getStart(), loaded.getStart());
        assertEquals("Chamber 1", data().getSeriesName(0));
        CategoryItemEntity bar = entity(0, "Sample O2", 0);
        assertNotNull(bar);
        // The bar's left edge must sit at the saved start on the date axis, which shows the chart
        // was redrawn from the loaded data.
        assertEquals(axis().translateValueToJava2D(sample.getStart().getTime(), dataArea()), bar.getArea().getBounds2D().getX(), 1e-9);
        click(bar, InputEvent.BUTTON3_MASK);
        clickMenuItem("Properties");
        assertEquals("first O2 sample", window(SampleTaskPropertiesWindow.class).description.getText());

        // Plain text is not a Java serialization stream, so reading it fails.
        File bad = folder.newFile("bad.mis");
        FileWriter writer = new FileWriter(bad);
        writer.write("not a mission");
        writer.close();
        MultiIntervalCategoryDataset before = data();
        // Calls the load action directly instead of through the menu; the error-type message it
        // shows is dismissed by answerChooser.
        assertEquals(JOptionPane.ERROR_MESSAGE, answerChooser(() -> demo.doLoad(), bad).getMessageType());
        // After the failed load, both the planner and the plot still hold the same dataset object
        // as before.
        assertSame(before, data());
        assertSame(before, panel.chart.getPlot().getDataset());
    }
}
