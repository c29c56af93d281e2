/*
 * Handles a from-date pick by storing it as the activity's currentCalendar. It sets fromDate and
 * toDate, and both date fields, to that same day, so picking a start date resets the range to that
 * single day.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class ExamScheduleListDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ExamScheduleListActivity activity;

    ExamScheduleListDateSetListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar instance = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar's, so month passes through unchanged. The
        // time of day stays at the current time.
        instance.set(year, month, dayOfMonth);
        this.activity.currentCalendar = instance;
        setDateText(this.activity, instance);
    }

    /**
     * Formats and sets the from/to date text for the selected calendar date.
     */
    private void setDateText(ExamScheduleListActivity activity, Calendar calendar) {
        activity.fromDate = activity.dateFormat.format(calendar.getTime());
        activity.etFilterFromDate.setText(activity.formatDate(activity.fromDate));
        activity.etFilterToDate.setText(activity.formatDate(activity.fromDate));
        activity.toDate = activity.dateFormat.format(calendar.getTime());
    }
}
