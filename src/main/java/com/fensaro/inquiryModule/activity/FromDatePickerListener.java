/*
 * Receives the from date chosen in the picker. It stores the date as minDateCalendar and as
 * fromDateFilter in the activity's dateFormat, then shows it in a readable form.
 */
package com.fensaro.inquiryModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class FromDatePickerListener implements DatePickerDialog.OnDateSetListener {

    final InquiryDashboardActivity activity;

    FromDatePickerListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // monthOfYear is zero-based, as Calendar's month field is, so it is passed unchanged. The
        // time of day stays at the moment of the call.
        calendar.set(year, monthOfYear, dayOfMonth);
        activity.minDateCalendar = calendar;
        activity.fromDateFilter = activity.dateFormat.format(calendar.getTime());

        // The display text reparses fromDateFilter with the yyyy-MM-dd pattern, so this step needs
        // activity.dateFormat to produce that pattern. The day is then shown first, followed by
        // the short month name and the year.
        DateFormat myInputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat myOutputFormat = new SimpleDateFormat("dd MMM yyyy");
        String dateToBeFormated = activity.fromDateFilter;

        try {
            dateToBeFormated = myOutputFormat.format(myInputFormat.parse(dateToBeFormated));
            activity.editFromDate.setText(dateToBeFormated);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
