/*
 * Handles a to-date pick. The chosen day is formatted with the activity's dateFormat into toDate
 * and shown through formatDate in the to-date field. fromDate and currentCalendar are left as they
 * are.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ExamScheduleListToDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ExamScheduleListActivity activity;

    ExamScheduleListToDateSetListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar instance = Calendar.getInstance();
        instance.set(year, month, dayOfMonth);
        this.activity.toDate = this.activity.dateFormat.format(instance.getTime());
        this.activity.etFilterToDate.setText(this.activity.formatDate(this.activity.toDate));
    }
}
