/*
 * Stores the date picked in the progress report's date picker on the from or to field, chosen by
 * the report's dateField value. Each field gets a year-month-day tag and a text in the shared
 * display format.
 */
package com.fensaro.calenderModule;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fensaro.classroom.utill.CommonUtil;

import java.util.Calendar;

class ProgressReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ProgressReport report;

    ProgressReportDateSetListener(ProgressReport report) {
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.report.calendar.set(Calendar.YEAR, year);
        // monthOfYear is 0-based, which matches what Calendar.MONTH takes.
        this.report.calendar.set(Calendar.MONTH, monthOfYear);
        this.report.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (this.report.dateField.equalsIgnoreCase("FromDate")) {
            // The tag adds 1 to the month and pads nothing, so month index 0 and day 7 give
            // "<year>-1-7".
            this.report.fromDateField.setTag(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            this.report.fromDateField.setText(CommonUtil.displayDateFormat.format(this.report.calendar.getTime()));
            // Returning here keeps a FromDate pick from also writing the to field.
            return;
        }
        // Any dateField other than FromDate, in any case, lands on the to field.
        this.report.toDateField.setTag(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        this.report.toDateField.setText(CommonUtil.displayDateFormat.format(this.report.calendar.getTime()));
    }
}
