/*
 * Shows the start, end, duration and description of one TimeAllocation in an absolutely positioned
 * form. Its properties object must be an InjectTaskProperties, or the casts throw
 * ClassCastException. Start and end are disabled fields for display only, so only the duration and
 * description can be edited. Update writes the description back and applies a positive duration.
 * It then notifies the demo through datasetChanged when the duration field is not empty, and
 * always calls refresh. Every exit goes through close, which resets the demo's clicked entity
 * before disposing.
 */
package com.jrefinery.chart;

import com.jrefinery.chart.demo.GanttDemo;
import com.jrefinery.data.DatasetChangeEvent;
import com.jrefinery.data.InjectTaskProperties;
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

public class InjectTaskPropertiesWindow extends JFrame implements ActionListener{

  protected GanttDemo mainWindow;
  protected TimeAllocation allocation;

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

  public InjectTaskPropertiesWindow(TimeAllocation allocation, GanttDemo demo) {
    super("Properties");
    this.allocation = allocation;
    mainWindow = demo;
    this.setBounds(100, 100, 390, 230);

    InjectTaskProperties prop = (InjectTaskProperties)allocation.getProperties();

    startTimeLabel = new JLabel("Start Time");
    startTimeLabel.setBounds(10,10,150,20);
    startTimeLabel.setForeground(Color.black);

    // Shown with toString and disabled, so this text is never read back.
    startTime = new JTextField(allocation.getStart().toString());
    startTime.setBounds(170,10,200,20);
    startTime.setEnabled(false);



    endTimeLabel = new JLabel("End Time");
    endTimeLabel.setForeground(Color.black);
    endTimeLabel.setBounds(10,40,150,20);

    endTime = new JTextField(allocation.getEnd().toString());
    endTime.setBounds(170,40,200,20);
    endTime.setEnabled(false);

    timeDurationLabel = new JLabel("Duration of Task");
    timeDurationLabel.setBounds(10,70,150,20);
    timeDurationLabel.setForeground(Color.black);
    // Left enabled because Update parses this text as a long.
    timeDuration = new JTextField(allocation.getDuration().toString());
    timeDuration.setBounds(170,70,120,20);
    timeDuration.setEnabled(true);

    descriptionLabel = new JLabel("Description");
    descriptionLabel.setBounds(10, 100, 150, 20);
    descriptionLabel.setForeground(Color.black);
    description = new JTextArea();
    description.setText(prop.getDescription());
    description.setBounds(170, 100, 200, 50);


    update = new JButton("Update");
    update.setBounds(50, 160, 100,20);
    cancel = new JButton("Cancel");
    cancel.setBounds(170, 160, 100, 20);
    update.addActionListener(this);
    cancel.addActionListener(this);
    this.getContentPane().setLayout(null);
    this.getContentPane().add(startTimeLabel);
    this.getContentPane().add(startTime);
    this.getContentPane().add(endTimeLabel);
    this.getContentPane().add(endTime);
    this.getContentPane().add(timeDurationLabel);
    this.getContentPane().add(timeDuration);
    this.getContentPane().add(descriptionLabel);
    this.getContentPane().add(description);
    this.getContentPane().add(update);
    this.getContentPane().add(cancel);


    this.setVisible(true);
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
          close();
      }
    });
  }


  /**
   * Update, Cancel and window closing all route here, so resetClickedEntity runs on every exit,
   * before the frame is disposed.
   */
  final void close() {
    mainWindow.resetClickedEntity();
    this.dispose();
  }

  // Listen for Update and Cancel buttons
  public void actionPerformed(ActionEvent event) {
    JButton b = (JButton) event.getSource();
    // The properties are fetched again at click time, so the write goes to the allocation's
    // current properties object.
    InjectTaskProperties prop = (InjectTaskProperties)allocation.getProperties();
    if (b.getText().equals("Update")) {
        // The description is written back only while its area is enabled.
        if (description.isEnabled()) {
          if (description.getText().equals("")) prop.updateDescription("");
            else prop.updateDescription(description.getText());
        }
        // A typed duration above zero is applied; other text leaves the duration unchanged.
        if (!timeDuration.getText().equals("")) {
          try {
            // Example: "15" parses to 15 > 0 and becomes the new duration. "0" or "-3" fail the
            // test and are ignored. "abc" throws NumberFormatException, which is caught, leaving
            // the duration as it was.
            if (Long.parseLong(timeDuration.getText()) > 0)
              allocation.setDuration(Long.parseLong(timeDuration.getText()));
          } catch (NumberFormatException e) {
          }
          // Fires for any non-empty duration text, whether or not the duration actually changed.
          // The demo itself is the source and its current dataset is passed.
          mainWindow.datasetChanged(new DatasetChangeEvent(mainWindow, mainWindow.getDataset()));
        }
        // Runs on every Update, even when the duration field was empty and no change event was
        // sent.
        mainWindow.refresh();
      this.close();
    }

    else this.close(); //nothing should take place
}
 }
