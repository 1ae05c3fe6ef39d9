/*
 * Presents a two-list dialog: one list is filled from the demo's active tasks and the other from
 * its inactive tasks, and arrow buttons move the selected entries between them. The two list
 * models hold the working state, and the demo is untouched until Update is pressed. Update then
 * passes each entry left on either side to the demo and asks it to refresh its task lists. Cancel
 * and closing the window only dispose of the frame.
 */
package com.jrefinery.chart;

import com.jrefinery.chart.demo.GanttDemo;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ConfigureWindow extends JFrame implements ActionListener, ListSelectionListener {

  GanttDemo ganttDemo;
  protected JList activeTaskList;
  DefaultListModel activeTaskModel;
  protected JList inactiveTaskList;
  DefaultListModel inactiveTaskModel;
  protected JButton rightArrow;
  protected JButton leftArrow;
  protected JButton update;
  protected JButton cancel;
  JLabel activeTaskLabel;
  JLabel inactiveTaskLabel;

  public ConfigureWindow(GanttDemo demo) {
    super("Configure");
    this.setBounds(100, 100, 500, 350);
    ganttDemo = demo;
    activeTaskModel = new DefaultListModel();
    inactiveTaskModel = new DefaultListModel();
    activeTaskLabel = new JLabel("Active Tasks");
    activeTaskLabel.setBounds(10,10,150,20);
    activeTaskLabel.setForeground(Color.black);
    inactiveTaskLabel = new JLabel("Inactive Tasks");
    inactiveTaskLabel.setBounds(280,10,150,20);
    inactiveTaskLabel.setForeground(Color.black);

    for (int i = 0; i < demo.getActiveTasks().size(); i++) {
      activeTaskModel.addElement(demo.getActiveTasks().get(i));
    }
    activeTaskList = new JList(activeTaskModel);
    activeTaskList.setBounds(10, 40, 150, 200);
    activeTaskList.addListSelectionListener(this);

    for (int i = 0; i < demo.getInactiveTasks().size(); i++) {
      inactiveTaskModel.addElement(demo.getInactiveTasks().get(i));
    }
    inactiveTaskList = new JList(inactiveTaskModel);
    inactiveTaskList.setBounds(280, 40, 150, 200);
    inactiveTaskList.addListSelectionListener(this);

    rightArrow = new JButton("-->");
    rightArrow.setBounds(170, 90, 100, 20);
    rightArrow.addActionListener(this);
    // Both arrows start disabled, and valueChanged enables one once its list has a selection.
    rightArrow.setEnabled(false);
    leftArrow = new JButton("<--");
    leftArrow.setBounds(170, 120, 100, 20);
    leftArrow.addActionListener(this);
    leftArrow.setEnabled(false);
    update = new JButton("Update");
    update.setBounds(100, 250, 100, 20);
    update.addActionListener(this);
    cancel = new JButton("Cancel");
    cancel.setBounds(210, 250, 100, 20);
    cancel.addActionListener(this);

    // With a null layout each component keeps the absolute bounds set above: lists at x=10 and
    // x=280, and buttons between them at x=170, all inside the 500-pixel-wide frame.
    this.getContentPane().setLayout(null);
    this.getContentPane().add(activeTaskLabel);
    this.getContentPane().add(inactiveTaskLabel);
    this.getContentPane().add(activeTaskList);
    this.getContentPane().add(inactiveTaskList);
    this.getContentPane().add(rightArrow);
    this.getContentPane().add(leftArrow);
    this.getContentPane().add(update);
    this.getContentPane().add(cancel);


    this.setVisible(true);
    // Closing from the title bar behaves like Cancel, so pending moves are dropped.
    this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });
  }

  public void add() {
  }

  public void cancel() {

  }

  // Listen for the arrow, Update and Cancel buttons
  public void actionPerformed(ActionEvent event) {
    // Buttons are told apart by their caption text, so renaming a caption means changing the
    // matching comparison below.
    JButton b = (JButton) event.getSource();
    if (b.getText().equals("-->")) {
      // The selection is copied into a list before either model changes, so removing entries
      // cannot shift what the loop walks. Each task is appended to the end of the other model and
      // removed by equality.
      List selectedValues = Arrays.asList(activeTaskList.getSelectedValues());
      for (int i = 0; i < selectedValues.size(); i++) {
        System.out.println("value of I" + i);
        String task = (String)selectedValues.get(i);
        inactiveTaskModel.addElement(task);
        activeTaskModel.removeElement(task);
        // Disabling the arrow and clearing the selection mean a further move needs a new
        // selection.
        b.setEnabled(false);
        activeTaskList.clearSelection();
      }
    }
    if (b.getText().equals("<--")) {
        List selectedValues = Arrays.asList(inactiveTaskList.getSelectedValues());
        for (int i = 0; i < selectedValues.size(); i++) {
          String task = (String)selectedValues.get(i);
          activeTaskModel.addElement(task);
          inactiveTaskModel.removeElement(task);
          b.setEnabled(false);
          inactiveTaskList.clearSelection();
        }
        System.out.println("ok");
    }
    if (b.getText().equals("Update")) {
      // Entries are cast to String, so both models must hold only strings. Every active entry goes
      // to addTask before any inactive entry goes to deleteTask, and updateTaskLists runs last.
      for (int i = 0; i < activeTaskModel.size(); i++) ganttDemo.addTask((String)activeTaskModel.get(i));
      for (int i = 0; i < inactiveTaskModel.size(); i++) ganttDemo.deleteTask((String)inactiveTaskModel.get(i));
      ganttDemo.updateTaskLists();
      this.close();
    } if (b.getText().equals("Cancel"))
        this.close();
    }



  /**
   * Only enables, never disables. If both lists have a selection, only the right arrow is enabled
   * by this call.
   */
  public void valueChanged(ListSelectionEvent e) {
    if (activeTaskList.getSelectedValue() != null) {
      rightArrow.setEnabled(true);
    } else if (inactiveTaskList.getSelectedValue() != null) {
      leftArrow.setEnabled(true);
    }
  }

  /**
   * Shared exit for Update, Cancel and window closing.
   */
  final void close() {
    this.dispose();
   }
}
