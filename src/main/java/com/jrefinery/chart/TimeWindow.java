/*
 * Shows an allocation's start and end as read-only fields and lets the user edit only its
 * duration, in a fixed-layout Swing frame. On Update, non-empty duration text is parsed, a
 * positive value is passed to the allocation's setDuration, and the GanttDemo is sent a change
 * event; the demo is then refreshed and the frame closed. Cancel and the title-bar close go
 * straight to close, which resets the demo's clicked entity before disposing the frame.
 */
package com.jrefinery.chart;

import com.jrefinery.chart.demo.GanttDemo;
import com.jrefinery.data.DatasetChangeEvent;
import com.jrefinery.data.TimeAllocation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class TimeWindow extends JFrame implements ActionListener {
	protected JLabel timeDurationLabel;
	protected JTextField timeDuration;
	protected JLabel startTimeLabel;
	protected JTextField startTime;
	protected JLabel endTimeLabel;
	protected JTextField endTime;
	protected JButton update;
	protected JButton cancel;
	protected GanttDemo mainWindow;
	protected TimeAllocation allocation;

	/**
	 * Constructs a task frame, that manages time allocation.
	 *
	 * @param allocation  the time allocation (<code>null</code> not permitted).
	 */
	public TimeWindow(TimeAllocation allocation, GanttDemo demo) {
		super("Time");
		this.allocation = allocation;
		mainWindow=demo;
		setBounds(100, 100, 390, 170);
		startTimeLabel= new JLabel("Start Time");
		startTimeLabel.setBounds(10,10,150,20);
		startTimeLabel.setForeground(Color.black);

		startTime = new JTextField(allocation.getStart().toString());
		startTime.setBounds(170,10,200,20);
		// Start and end are disabled and never read back, so the duration is the only value this
		// window can change.
		startTime.setEnabled(false);

		endTimeLabel= new JLabel("End Time");
		endTimeLabel.setForeground(Color.black);
		endTimeLabel.setBounds(10,40,150,20);

		endTime = new JTextField(allocation.getEnd().toString());
		endTime.setBounds(170,40,200,20);
		endTime.setEnabled(false);

		timeDurationLabel= new JLabel("Duration of Task");
		timeDurationLabel.setBounds(10,70,150,20);
		timeDurationLabel.setForeground(Color.black);

		timeDuration = new JTextField(allocation.getDuration().toString());
		// Starts as the text form of the allocation's current duration and is parsed on Update.
		timeDuration.setBounds(170,70,120,20);

		update = new JButton("Update");
		update.setBounds(50,110,100,20);

		cancel = new JButton("Cancel");
		cancel.setBounds(170,110,100,20);

		update.addActionListener(this);
		cancel.addActionListener(this);

		// With a null layout the setBounds values are absolute positions.
		getContentPane().setLayout(null);

		getContentPane().add(startTimeLabel);
		getContentPane().add(startTime);
		getContentPane().add(endTimeLabel);
		getContentPane().add(endTime);
		getContentPane().add(timeDurationLabel);
		getContentPane().add(timeDuration);

		getContentPane().add(update);
		getContentPane().add(cancel);
		setVisible(true);

		// A title-bar close resets the clicked entity through close, just as the buttons do.
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				close();
			}
		});
	}

   /** Called when the window is closed.  This will reset the clickedEntity held by the mainWindow.
   */
	final void close(){
		//on close will modify the clicked entity to be null on the mainWindow
		mainWindow.resetClickedEntity();
		this.dispose();
	}

	/**
	 * Handles button click events from the buttons on the window.
	 *
	 * @param event	the event identifying the button clicked.
	 */
	public void actionPerformed(ActionEvent event) {

		JButton b = (JButton)event.getSource();

		// Dispatch uses button text, so only the "Update" label reaches this branch; any other
		// button closes.
		if (b.getText().equals("Update")) {
			// Empty text skips both setDuration and the change event, but the demo is still
			// refreshed.
			if(!timeDuration.getText().equals("")) {
				// "5" sets a duration of 5, and "0" leaves it unchanged but still fires the event.
				// Non-numeric text has no catch here, so NumberFormatException leaves the handler
				// before close runs and the window stays open.
				if (Long.parseLong(timeDuration.getText())>0)
					allocation.setDuration(Long.parseLong(timeDuration.getText()));
				DatasetChangeEvent e = new DatasetChangeEvent(mainWindow, mainWindow.getDataset());
				mainWindow.datasetChanged(e);
			}
			// Runs on every Update, even when the duration field was empty.
			mainWindow.refresh();
			close();
		} else {
			close();
		}
	}
}
