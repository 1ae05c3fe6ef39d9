/*
 * Shows one task allocation in a fixed-layout Swing frame: start, end and duration appear as
 * read-only fields, and the description is editable. The "<" and ">" buttons change only the
 * window's own startDate copy and the start field text. Nothing reaches the allocation until
 * Update, which stores the description, sets the start and a derived end, tells the GanttDemo
 * through datasetChanged and refresh, and then closes. Update, Cancel and the title-bar close all
 * end in close, which resets the demo's clicked entity before disposing the frame.
 */
package com.jrefinery.chart;

import com.jrefinery.chart.demo.GanttDemo;
import com.jrefinery.data.DatasetChangeEvent;
import com.jrefinery.data.SampleTaskProperties;
import com.jrefinery.data.TimeAllocation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SampleTaskPropertiesWindow extends JFrame implements ActionListener {
	protected JLabel timeDurationLabel;
	protected JTextField timeDuration;
	protected JLabel startTimeLabel;
	protected JTextField startTime;
	protected JButton leftModifyStartTime;
	protected JButton rightModifyStartTime;
	protected JLabel endTimeLabel;
	protected JTextField endTime;
	protected JButton update;
	protected JButton cancel;
	protected JLabel descriptionLabel;
	protected JTextArea description;
	protected JLabel personInChargeLabel;
	protected JTextField personInCharge;
	protected GanttDemo mainWindow;
	protected TimeAllocation allocation;
	/**
	 * Pending dates edited by the arrow buttons; they start as the allocation's own dates and are
	 * written back only on Update.
	 */
	protected Date startDate, endDate;

	/**
	 * Constructs a task frame, that manages time allocation.
	 * 
	 * @param allocation  the time allocation (<code>null</code> not permitted).
	 */
	public SampleTaskPropertiesWindow(TimeAllocation allocation, GanttDemo demo) {
		super("Properties");
		this.allocation = allocation;
		mainWindow = demo;
		setBounds(100, 100, 500, 230);
		
		SampleTaskProperties prop;
		// The cast throws ClassCastException if the allocation carries another properties type, so
		// the constructor fails before any component is built.
		prop=(SampleTaskProperties)allocation.getProperties();
		//get the properties of the allocation -----
		//they should always be an instanceof SampleTaskProperties
		startTimeLabel= new JLabel("Start Time");
		startTimeLabel.setBounds(10,10,130,20);
		startTimeLabel.setForeground(Color.black);

		leftModifyStartTime = new JButton("<");
		// actionPerformed dispatches on action commands, not on button text, so the "<" and ">"
		// labels can change freely as long as these commands stay.
		leftModifyStartTime.setActionCommand("REDUCE_START_TIME");
		leftModifyStartTime.setBounds(140,10,45,20);
   	leftModifyStartTime.setEnabled(true);
		leftModifyStartTime.addActionListener(this);

		// The arrow handlers replace this reference with new Date objects and do not mutate it, so
		// the allocation's start is untouched until Update.
		startDate = allocation.getStart();
		startTime = new JTextField(startDate.toString());
		startTime.setBounds(210,10,200,20);
		// Disabled, so the start can change only through the arrow buttons.
		startTime.setEnabled(false);

		rightModifyStartTime = new JButton(">");
		rightModifyStartTime.setActionCommand("INCREASE_START_TIME");
		rightModifyStartTime.setBounds(420,10,45,20);
		rightModifyStartTime.addActionListener(this);

		endTimeLabel= new JLabel("End Time");
		endTimeLabel.setForeground(Color.black);
		endTimeLabel.setBounds(10,40,150,20);

		// Shown for display only; Update overwrites endDate from startDate, so the allocation's
		// current end is discarded.
		endDate = allocation.getEnd();
		endTime = new JTextField(endDate.toString());
		endTime.setBounds(210,40,200,20);
		endTime.setEnabled(false);

		timeDurationLabel= new JLabel("Duration of Task");
		timeDurationLabel.setBounds(10,70,150,20);
		timeDurationLabel.setForeground(Color.black);

		timeDuration = new JTextField(allocation.getDuration().toString());
		timeDuration.setBounds(170,70,120,20);
		// Disabled and never read in actionPerformed, so this window cannot change the duration.
		timeDuration.setEnabled(false);

		descriptionLabel= new JLabel("Description");
		descriptionLabel.setBounds(10,100,150,20);
		descriptionLabel.setForeground(Color.black);

		description = new JTextArea();
		description.setText(prop.getDescription());
		description.setBounds(170,100,200,50);

		update = new JButton("Update");
		update.setBounds(50,160,100,20);
		// Cancel gets no command, so Swing reports its text "Cancel", which falls through to the
		// final else and closes.
		update.setActionCommand("UPDATE");

		cancel = new JButton("Cancel");
		cancel.setBounds(170,160,100,20);

		update.addActionListener(this);
		cancel.addActionListener(this);

		// With a null layout the setBounds values above are absolute pixel positions inside the
		// content pane.
		getContentPane().setLayout(null);

		getContentPane().add(startTimeLabel);
		getContentPane().add(rightModifyStartTime);
		getContentPane().add(startTime);
		getContentPane().add(leftModifyStartTime);
		getContentPane().add(endTimeLabel);
		getContentPane().add(endTime);
		getContentPane().add(timeDurationLabel);
		getContentPane().add(timeDuration);

		getContentPane().add(descriptionLabel);
		getContentPane().add(description);

		getContentPane().add(update);
		getContentPane().add(cancel);
		setVisible(true);

		// A title-bar close goes through close as well, so the clicked entity is reset on every
		// way out.
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				close();
			}
		});
	}

   /** Called when the window is closed.  This will reset the clickedEntity held by the mainWindow.
   */
	final void close()
	{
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

		// Only buttons register this listener, so the cast holds for every event it receives.
		JButton b = (JButton)event.getSource();

		SampleTaskProperties prop;
		prop=(SampleTaskProperties)allocation.getProperties();
		// updates the existing properties of the allocation with the new description

		if (b.getActionCommand().equals("UPDATE")) {

			// Both branches store the text as typed, so an empty area stores an empty description.
			if (description.isEnabled())
				if (description.getText().equals(""))
					prop.updateDescription("");
				else
					prop.updateDescription(description.getText());
			
			// the end date is always the start date plus 999999999 ms (about 11.6 days)
			endDate = new Date(startDate.getTime() + 999999999L);
			// Start is stored before the derived end; for example, a start of 1,000,000 ms gives
			// an end of 1,000,999,999 ms.
			allocation.setStart(startDate);
			allocation.setEnd(endDate);
			// The event names the demo as its source and carries the demo's own dataset.
			DatasetChangeEvent e = new DatasetChangeEvent(mainWindow, mainWindow.getDataset());
			mainWindow.datasetChanged(e);
			mainWindow.refresh();
			close();
	} else if (b.getActionCommand().equals("REDUCE_START_TIME")) {
		// Each press moves the pending start by 999,999 ms, about 16.7 minutes; three presses move
		// it back 2,999,997 ms.
		startDate = new Date(startDate.getTime() - 999999L);
		startTime.setText(startDate.toString());
	} else if (b.getActionCommand().equals("INCREASE_START_TIME")) {
		// Only the pending copy and the field text change here; the allocation is updated only on
		// Update.
		startDate = new Date(startDate.getTime() + 999999L);
		startTime.setText(startDate.toString());
	} else {
		 // Reached by Cancel, whose command defaults to its text.
		 close();
	  }
	}
}
