/*
 * Task properties that record a person in charge alongside the description. Their type string is
 * not one that GanttTask.getDefaultProperty recognises, so a task created from such an allocation
 * returns null from that method.
 */
package com.jrefinery.data;

import com.jrefinery.chart.ProposalTaskPropertiesWindow;
import com.jrefinery.chart.demo.GanttDemo;

public class ProposalTaskProperties extends TaskProperties {
    private String personInCharge;

    public ProposalTaskProperties(String description,String personInCharge) {
        super(description);
        if (!(personInCharge == null))
            this.personInCharge = personInCharge;
        this.propertyType = new String("PROPOSAL_TASK_PROPERTIES");
    }

    public void updatePersonInCharge(String personInCharge) {
        this.personInCharge = personInCharge;
    }

    public void updateDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
	    return this.description;
	}

    public String getPersonInCharge() {
        return this.personInCharge;
    }

    /**
     * Constructing the window is the whole action, and the new object is not kept.
     */
    public void showProperties(TimeAllocation timeAllocation, GanttDemo ganttDemo) {
        new ProposalTaskPropertiesWindow( timeAllocation, ganttDemo);
    }
}
