package com.fensaro.calenderModule;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fensaro.classroom.utill.CommonUtil;

/**
 * Stores the picked day in the shared report calendar, then fills either the from field or the to
 * field.
 */
class ProgressReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ProgressReport report;

    ProgressReportDateSetListener(ProgressReport report) {
        this.report = report;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Fields 1, 2 and 5 are YEAR, MONTH and DATE.
        this.report.calendar.set(1, year);
        this.report.calendar.set(2, monthOfYear);
        this.report.calendar.set(5, dayOfMonth);
        if (this.report.dateField.equalsIgnoreCase("FromDate")) {
            // The month is zero-based, so one is added for the tag; month 0, day 5 gives "-1-5",
            // with no zero padding.
            this.report.fromDateField.setTag(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            this.report.fromDateField.setText(CommonUtil.displayDateFormat.format(this.report.calendar.getTime()));
            return;
        }
        this.report.toDateField.setTag(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        this.report.toDateField.setText(CommonUtil.displayDateFormat.format(this.report.calendar.getTime()));
    }
}
