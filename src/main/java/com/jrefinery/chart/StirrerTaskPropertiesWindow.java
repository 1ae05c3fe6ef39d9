/*
 * Shows one task allocation in a fixed-layout Swing frame with arrow buttons that shift a pending
 * start date and a pending end date independently, an editable duration field and an editable
 * description. The arrows change only the window's startDate and endDate copies and their display
 * fields. Update stores the description, then applies a positive duration if one was typed, then
 * stores the pending start and end, notifies the GanttDemo, refreshes it and closes. Cancel and
 * the title-bar close only call close, which resets the demo's clicked entity and disposes the
 * frame.
 */
package com.jrefinery.chart;

import com.jrefinery.chart.demo.GanttDemo;
import com.jrefinery.data.DatasetChangeEvent;
import com.jrefinery.data.StirrerTaskProperties;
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

public class StirrerTaskPropertiesWindow extends JFrame implements ActionListener {
	protected JLabel timeDurationLabel;
	protected JTextField timeDuration;
	protected JLabel startTimeLabel;
	protected JButton leftModifyStartTime;
	protected JButton rightModifyStartTime;
	protected JButton leftModifyEndTime;
	protected JButton rightModifyEndTime;
	protected JTextField startTime;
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
	 * Pending dates moved by the four arrow buttons; they are copied into the allocation only when
	 * Update is pressed.
	 */
	protected Date startDate, endDate;

	/**
	 * Constructs a task frame, that manages time allocation.
	 * 
	 * @param allocation  the time allocation (<code>null</code> not permitted).
	 */
	public StirrerTaskPropertiesWindow(TimeAllocation allocation, GanttDemo demo) {
		super("Properties");
		this.allocation = allocation;
		mainWindow = demo;
		setBounds(100,100,500,230);
		
		StirrerTaskProperties prop;
		// The cast throws ClassCastException if the properties are of another type, and
		// construction stops there.
		prop=(StirrerTaskProperties)allocation.getProperties();
		//get the properties of the allocation -----
		//they should always be an instanceof StirrerTaskProperties
		startTimeLabel= new JLabel("Start Time");
		startTimeLabel.setBounds(10,10,130,20);
		startTimeLabel.setForeground(Color.black);

		leftModifyStartTime = new JButton("<");
		leftModifyStartTime.setActionCommand("REDUCE_START_TIME");
		leftModifyStartTime.setBounds(140,10,45,20);
   	leftModifyStartTime.setEnabled(true);
		leftModifyStartTime.addActionListener(this);

		startDate = allocation.getStart();
		startTime = new JTextField(startDate.toString());
		startTime.setBounds(210,10,200,20);
		startTime.setEnabled(false);

		rightModifyStartTime = new JButton(">");
		rightModifyStartTime.setActionCommand("INCREASE_START_TIME");
		rightModifyStartTime.setBounds(420,10,45,20);
		rightModifyStartTime.addActionListener(this);

		endTimeLabel= new JLabel("End Time");
		endTimeLabel.setForeground(Color.black);
		endTimeLabel.setBounds(10,40,150,20);

		leftModifyEndTime = new JButton("<");
		// The end-date arrows use their own commands so that actionPerformed can tell them apart
		// from the start arrows, which have the same "<" and ">" labels.
		leftModifyEndTime.setActionCommand("REDUCE_END_TIME");
		leftModifyEndTime.setBounds(140,40,45,20);
   	leftModifyEndTime.setEnabled(true);
		leftModifyEndTime.addActionListener(this);

		// If no end arrow is pressed, Update writes back this same Date reference.
		endDate = allocation.getEnd();
		endTime = new JTextField(endDate.toString());
		endTime.setBounds(210,40,200,20);
		endTime.setEnabled(false);

		rightModifyEndTime = new JButton(">");
		rightModifyEndTime.setActionCommand("INCREASE_END_TIME");
		rightModifyEndTime.setBounds(420,40,45,20);
		rightModifyEndTime.addActionListener(this);

		timeDurationLabel= new JLabel("Duration of Task");
		timeDurationLabel.setBounds(10,70,150,20);
		timeDurationLabel.setForeground(Color.black);

		timeDuration = new JTextField(allocation.getDuration().toString());
		// Unlike the date fields, this field is enabled and is parsed again on Update.
		timeDuration.setBounds(170,70,120,20);

		descriptionLabel= new JLabel("Description");
		descriptionLabel.setBounds(10,100,150,20);
		descriptionLabel.setForeground(Color.black);

		description = new JTextArea();
		description.setText(prop.getDescription());
		description.setBounds(170,100,200,50);

		update = new JButton("Update");
		update.setBounds(50,160,100,20);
		update.setActionCommand("UPDATE");

		cancel = new JButton("Cancel");
		cancel.setBounds(170,160,100,20);

		update.addActionListener(this);
		cancel.addActionListener(this);

		// With a null layout the setBounds calls above give absolute pixel positions.
		getContentPane().setLayout(null);

		getContentPane().add(startTimeLabel);
		getContentPane().add(rightModifyStartTime);
		getContentPane().add(startTime);
		getContentPane().add(leftModifyStartTime);
		getContentPane().add(endTimeLabel);
		getContentPane().add(rightModifyEndTime);
		getContentPane().add(endTime);
		getContentPane().add(leftModifyEndTime);
		getContentPane().add(timeDurationLabel);
		getContentPane().add(timeDuration);

		getContentPane().add(descriptionLabel);
		getContentPane().add(description);

		getContentPane().add(update);
		getContentPane().add(cancel);
		setVisible(true);

		// A title-bar close routes through close so that the demo's clicked entity is reset here
		// too.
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

		// Only buttons register this listener, so the cast holds for each event.
		JButton b = (JButton)event.getSource();

		StirrerTaskProperties prop;
		prop=(StirrerTaskProperties)allocation.getProperties();
		// updates the existing properties of the allocation with the new description

		if (b.getActionCommand().equals("UPDATE")) {

			// The else pairs with the inner test, so a disabled area is skipped; otherwise the
			// text is stored as typed, and an empty area stores "".
			if (description.isEnabled()) if (description.getText().equals(""))
				prop.updateDescription("");
			else
				prop.updateDescription(description.getText());

			// An empty field skips both the duration change and the first change event, but the
			// dates below are still stored.
			if(!timeDuration.getText().equals("")) {
				// Non-numeric text leaves the duration unchanged; the dates below are still stored.
				try {
					// "24" sets a duration of 24, while "0" or "-5" are skipped; "abc" or a number
					// beyond the long range throws NumberFormatException, which is caught.
					if (Long.parseLong(timeDuration.getText())>0)
						allocation.setDuration(Long.parseLong(timeDuration.getText()));
				} catch (NumberFormatException ex) {
				}
				// This first event fires for any non-empty duration text, including text that was
				// rejected.
				DatasetChangeEvent e = new DatasetChangeEvent(mainWindow, mainWindow.getDataset());
				mainWindow.datasetChanged(e);
			}

				// The pending dates are stored as the arrows left them; start is not compared
				// against end here.
				allocation.setStart(startDate);
				allocation.setEnd(endDate);
				// This second event always fires, so Update with non-empty duration text calls
				// datasetChanged twice.
				DatasetChangeEvent e = new DatasetChangeEvent(mainWindow, mainWindow.getDataset());
				mainWindow.datasetChanged(e);
			mainWindow.refresh();
			close();
	} else if (b.getActionCommand().equals("REDUCE_START_TIME")) {
		// Each press shifts the pending start by 999,999 ms, about 16.7 minutes.
		startDate = new Date(startDate.getTime() - 999999L);
		startTime.setText(startDate.toString());
	} else if (b.getActionCommand().equals("INCREASE_START_TIME")) {
		startDate = new Date(startDate.getTime() + 999999L);
		startTime.setText(startDate.toString());
	} else if (b.getActionCommand().equals("REDUCE_END_TIME")) {
		// The end moves in the same step; for example, two presses of ">" add 1,999,998 ms to the
		// pending end.
		endDate = new Date(endDate.getTime() - 999999L);
		endTime.setText(endDate.toString());
	} else if (b.getActionCommand().equals("INCREASE_END_TIME")) {
		endDate = new Date(endDate.getTime() + 999999L);
		endTime.setText(endDate.toString());
	} else {
		 // Reached by Cancel, whose action command defaults to its text "Cancel".
		 close();
	  }
	}
}
