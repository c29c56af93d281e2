/*
 * Receives the start date chosen in the date dialog, stores it as the activity's fromCalendar and
 * shows it in the from-date field using the activity's dateFormat.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ApplyLeaveFromDateListener2 implements DatePickerDialog.OnDateSetListener {
    final ApplyLeaveActivity activity;

    ApplyLeaveFromDateListener2(ApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The fresh Calendar keeps the current time of day; only year, month (0-based) and day are
        // replaced.
        calendar.set(year, monthOfYear, dayOfMonth);
        activity.fromCalendar = calendar;
        activity.etLeaveApplyFromDate.setText(activity.dateFormat.format(calendar.getTime()));
    }
}
