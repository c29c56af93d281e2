/*
 * Takes the date picked as the dashboard's upper date limit and stores it on the activity both as
 * a Calendar and as a string made with the activity's dateFormat. It then shows that date in
 * editToDate as day, short month and year.
 */
package com.fensaro.inquiryModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class InquiryDashboardDateSetListener implements
        DatePickerDialog.OnDateSetListener {
    final InquiryDashboardActivity activity;

    InquiryDashboardDateSetListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar selectedCal = Calendar.getInstance();
        // monthOfYear is zero-based, as Calendar.set expects; only the date is set, so the hour
        // and minute stay at the current time from getInstance.
        selectedCal.set(year, monthOfYear, dayOfMonth);
        activity.maxDateCalendar = selectedCal;
        activity.toDateFilter = activity.dateFormat.format(selectedCal.getTime());
        // The reparse below assumes activity.dateFormat writes yyyy-MM-dd. Otherwise parse fails,
        // the trace is printed and editToDate keeps its old text, even though the Calendar and
        // string were already saved.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat toDate = new SimpleDateFormat("dd MMM yyyy");
        String Fdate = activity.toDateFilter;
        Date Fd = null;
        try {
            Fd = dateFormat.parse(Fdate);
            String strSelectedTodate = toDate.format(Fd);
            activity.editToDate.setText(strSelectedTodate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
