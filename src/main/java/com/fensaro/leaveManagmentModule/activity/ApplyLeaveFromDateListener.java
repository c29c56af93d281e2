/*
 * Date-picker callback for the start of a leave. It stores the chosen day as the activity's
 * startCalendar and writes it into the from-date field using the activity's dateFormat. The total
 * is recomputed only once both date fields are filled.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ApplyLeaveFromDateListener implements DatePickerDialog.OnDateSetListener {
    final FacultyApplyLeaveActivity activity;

    ApplyLeaveFromDateListener(FacultyApplyLeaveActivity facultyApplyLeaveActivity) {
        this.activity = facultyApplyLeaveActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // getInstance starts from the current moment, and set replaces only year, month and day,
        // so the time of day is kept; month is zero-based as the picker delivers it.
        Calendar chosenDate = Calendar.getInstance();
        chosenDate.set(year, month, dayOfMonth);
        this.activity.startCalendar = chosenDate;
        this.activity.etLeaveApplyFromDate.setText(this.activity.dateFormat.format(chosenDate.getTime()));
        // With no to-date yet, the total-days label is blanked instead of being computed from a
        // half-filled range.
        if (this.activity.etLeaveApplyFromDate.getText().toString().isEmpty() || this.activity.etLeaveApplyToDate.getText().toString().isEmpty()) {
            this.activity.txtTotaldaysCount.setText("");
        } else {
            FacultyApplyLeaveActivity facultyApplyLeaveActivity = this.activity;
            facultyApplyLeaveActivity.onSandwichRuleSelected(facultyApplyLeaveActivity.pendingState);
        }
    }
}
