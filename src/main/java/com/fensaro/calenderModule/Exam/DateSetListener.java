/*
 * Writes a date picked in a DatePickerDialog into the shared calendar of ExamAnalysis. It then
 * shows that date in either the from-date or the to-date field, as displayDateFormat text plus an
 * isoDateFormat tag.
 */
package com.fensaro.calenderModule.Exam;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final ExamAnalysis analysis;

    DateSetListener(ExamAnalysis examAnalysis) {
        this.analysis = examAnalysis;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
        // unchanged; the time of day and other calendar fields keep their earlier values.
        analysis.calendar.set(Calendar.YEAR, year);
        analysis.calendar.set(Calendar.MONTH, monthOfYear);
        analysis.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Any dateMode other than FromDate, compared ignoring case, writes to the to-date field.
        if (analysis.dateMode.equalsIgnoreCase("FromDate")) {
            analysis.fromDateField.setText(analysis.displayDateFormat.format(analysis.calendar.getTime()));
            analysis.fromDateField.setTag(analysis.isoDateFormat.format(analysis.calendar.getTime()));
        } else {
            analysis.toDateField.setText(analysis.displayDateFormat.format(analysis.calendar.getTime()));
            analysis.toDateField.setTag(analysis.isoDateFormat.format(analysis.calendar.getTime()));
        }


    }
}
