/*
 * Writes a date picked in a DatePickerDialog into the activity's shared calendar and then into the
 * from-date or to-date field, chosen by the fromField flag. Each field shows the display format as
 * its text and keeps the value format in its tag.
 */
package com.fensaro.calenderModule.Exam;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fensaro.classroom.utill.CommonUtil;

import java.util.Calendar;

class ExamDateSetListener implements DatePickerDialog.OnDateSetListener {

    final StudentExamAnalysis activity;
    final boolean fromField;

    ExamDateSetListener(StudentExamAnalysis activity, boolean fromField) {
        this.activity = activity;
        this.fromField = fromField;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Both the picker and Calendar count months from zero.
        this.activity.calendar.set(Calendar.YEAR, year);
        this.activity.calendar.set(Calendar.MONTH, month);
        this.activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Both fields share one calendar, so it holds whichever date was picked last.
        if (this.fromField) {
            this.activity.fromDateField.setText(CommonUtil.displayDateFormat.format(this.activity.calendar.getTime()));
            this.activity.fromDateField.setTag(CommonUtil.valueDateFormat.format(this.activity.calendar.getTime()));
        } else {
            this.activity.toDateField.setText(CommonUtil.displayDateFormat.format(this.activity.calendar.getTime()));
            this.activity.toDateField.setTag(CommonUtil.valueDateFormat.format(this.activity.calendar.getTime()));
        }
    }
}
