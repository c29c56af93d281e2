/*
 * Implements TimeSlotListener for the student/parent search screen; onTimeSlotSelected is empty,
 * so a selected slot position has no effect here.
 */
package com.fensaro.communicationModule.activity;

import app.core.ui.listener.TimeSlotListener;

class InboxSearchStudentParentListener implements TimeSlotListener
{
	final InboxSearchForStudentParentActivity activity;

	InboxSearchStudentParentListener(InboxSearchForStudentParentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onTimeSlotSelected(int pos)
	{
	}
}
