/*
 * Receives a date chosen in the picker opened by showDatePicker and writes it to the field that
 * picker was opened for, as display text and as an apiDateFormat tag. A new start date blanks the
 * end date's text and waits; a new end date immediately calls loadAttendance with both tags.
 */
package com.fensaro.calenderModule.attendance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.school365.csi.R;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final AttendanceAnalysisActivity activity;
    final EditText dateField;

    DateSetListener(AttendanceAnalysisActivity activity, EditText dateField) {
        this.activity = activity;
        this.dateField = dateField;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar newDate = Calendar.getInstance();
        newDate.set(Calendar.YEAR, year);
        // DatePicker months are zero-based, as is Calendar.MONTH, so the value passes through
        // unchanged.
        newDate.set(Calendar.MONTH, month);
        newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (dateField.getId() == R.id.etAttendanceAnalysisFromDate) {
            activity.fromDateField.setText(activity.displayFormat.format(newDate.getTime()));
            activity.fromDateField.setTag(activity.apiDateFormat.format(newDate.getTime()));
            activity.toDateField.setText("");
        } else {
            activity.toDateField.setText(activity.displayFormat.format(newDate.getTime()));
            activity.toDateField.setTag(activity.apiDateFormat.format(newDate.getTime()));
            activity.loadAttendance();
        }
    }
}
