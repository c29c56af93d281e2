/*
 * Date-picker callback for the end of a leave: it stores the chosen day as the activity's
 * endCalendar, shows it in the to-date field, and recomputes the total through
 * onSandwichRuleSelected with the activity's current pendingState.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ApplyLeaveToDateListener implements DatePickerDialog.OnDateSetListener {
    final FacultyApplyLeaveActivity activity;

    ApplyLeaveToDateListener(FacultyApplyLeaveActivity facultyApplyLeaveActivity) {
        this.activity = facultyApplyLeaveActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar chosenDate = Calendar.getInstance();
        chosenDate.set(year, month, dayOfMonth);
        this.activity.endCalendar = chosenDate;
        this.activity.etLeaveApplyToDate.setText(this.activity.dateFormat.format(chosenDate.getTime()));
        // Unlike the from-date listener, this recomputes without first checking that a from-date
        // has been chosen.
        FacultyApplyLeaveActivity facultyApplyLeaveActivity = this.activity;
        facultyApplyLeaveActivity.onSandwichRuleSelected(facultyApplyLeaveActivity.pendingState);
    }
}
