package com.jrefinery.chart;

import com.jrefinery.chart.demo.GanttDemo;
import com.jrefinery.data.DatasetChangeEvent;
import com.jrefinery.data.ProposalTaskProperties;
import com.jrefinery.data.TimeAllocation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Swing window for a task whose properties are ProposalTaskProperties; it edits the duration,
 * description and person in charge, while start and end are shown read-only.
 */
public class ProposalTaskPropertiesWindow extends JFrame implements ActionListener {
	protected JLabel timeDurationLabel;
	protected JTextField timeDuration;
	protected JLabel startTimeLabel;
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
	 * Constructs a task frame, that manages time allocation.
	 * 
	 * @param allocation  the time allocation (<code>null</code> not permitted).
	 */
	public ProposalTaskPropertiesWindow(TimeAllocation allocation, GanttDemo demo) {
		super("Properties");
		this.allocation = allocation;
		mainWindow=demo;
		setBounds(100,100,390,270); 
		
		ProposalTaskProperties prop;
		// The cast throws ClassCastException if the allocation carries any other properties type,
		// so the window never opens for it.
		prop=(ProposalTaskProperties)allocation.getProperties();		
		//get the properties of the allocation ----- 
		//they should always be an instanceof ProposalTaskProperties
		startTimeLabel= new JLabel("Start Time");
		startTimeLabel.setBounds(10,10,150,20);
		startTimeLabel.setForeground(Color.black);
		
		// Start and end are displayed only; they are disabled and the update path never reads them
		// back.
		startTime = new JTextField(allocation.getStart().toString());
		startTime.setBounds(170,10,200,20);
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
		timeDuration.setBounds(170,70,120,20);

		descriptionLabel= new JLabel("Description");
		descriptionLabel.setBounds(10,100,150,20);
		descriptionLabel.setForeground(Color.black);

		description = new JTextArea();
		description.setText(prop.getDescription());
		description.setBounds(170,100,200,50);

		personInChargeLabel= new JLabel("Person In Charge");
		personInChargeLabel.setBounds(10,160,150,20);
		personInChargeLabel.setForeground(Color.black);

		personInCharge = new JTextField();
		personInCharge.setText(prop.getPersonInCharge());
		personInCharge.setBounds(170,160,200,20);
		
		update = new JButton("Update");
		update.setBounds(50,200,100,20);

		cancel = new JButton("Cancel");
		cancel.setBounds(170,200,100,20);

		update.addActionListener(this);
		cancel.addActionListener(this);

		// With a null layout every component relies on the absolute bounds set above, so resizing
		// the frame does not reflow anything.
		getContentPane().setLayout(null);

		getContentPane().add(startTimeLabel);
		getContentPane().add(startTime);
		getContentPane().add(endTimeLabel);
		getContentPane().add(endTime);
		getContentPane().add(timeDurationLabel);
		getContentPane().add(timeDuration);
		
		getContentPane().add(descriptionLabel);
		getContentPane().add(description);
		getContentPane().add(personInChargeLabel);
		getContentPane().add(personInCharge);
		
		getContentPane().add(update);
		getContentPane().add(cancel);
		setVisible(true);

		// Closing from the title bar goes through close() as well, so the main window's clicked
		// entity is reset on every exit path.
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
		// dispose follows the reset so the main window no longer points at an entity whose editor
		// is gone.
		this.dispose();
	}

	/**
	 * Handles button click events from the buttons on the window.
	 *
	 * @param event	the event identifying the button clicked.
	 */
	public void actionPerformed(ActionEvent event) {

		// Only the Update and Cancel buttons are registered, so the cast always succeeds here.
		JButton b = (JButton)event.getSource();

		ProposalTaskProperties prop;
		prop=(ProposalTaskProperties)allocation.getProperties();
		// updates the existing properties of the allocation with the new
		// description and personInCharge

		if (b.getText().equals("Update")) {

			if (description.isEnabled())
				if (description.getText().equals(""))
					prop.updateDescription("");
				else
					prop.updateDescription(description.getText());
			if (personInCharge.isEnabled()) if (personInCharge.getText().equals(""))
				prop.updatePersonInCharge("");
			else
				prop.updatePersonInCharge(personInCharge.getText());

			if(!timeDuration.getText().equals("")) {
				// Zero, negative or non-numeric values leave the duration unchanged but still fire
				// the change event.
				try {
					if (Long.parseLong(timeDuration.getText())>0)
						allocation.setDuration(Long.parseLong(timeDuration.getText()));
				} catch (NumberFormatException ex) {
				}
				DatasetChangeEvent e = new DatasetChangeEvent(mainWindow, mainWindow.getDataset());
				mainWindow.datasetChanged(e);
			}
				// The refresh runs even when the duration field is empty, so description and
				// person edits still show.
				mainWindow.refresh();
			close();
		} else {
			close();
		}
	}
}
