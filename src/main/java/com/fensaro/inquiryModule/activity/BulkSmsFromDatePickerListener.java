/*
 * Receives the from-date picked in the dialog and stores it on the bulk SMS activity twice: as a
 * Calendar and as a string in the activity's dateFormat. It then turns that string into a readable
 * date for the from-date field.
 */
package com.fensaro.inquiryModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class BulkSmsFromDatePickerListener implements DatePickerDialog.OnDateSetListener{

    final com.fensaro.inquiryModule.activity.SendSMSInBulkActivity activity;

    BulkSmsFromDatePickerListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void  onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        // Calendar.getInstance keeps the current time of day, so only the year, month and day are
        // replaced here; monthOfYear is zero-based, as Calendar expects.
        activity.fromDateCalendar = calendar;
        activity.fromDate = activity.dateFormat.format(calendar.getTime());
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
        String dueDate = activity.fromDate;

        try {

            // The stored string is parsed back as yyyy-MM-dd and shown as, for example, "05 Mar
            // 2024". If dateFormat writes another pattern, the ParseException is printed and the
            // field keeps its old text.
            Date newDate = inputFormat.parse(dueDate);
            dueDate = displayFormat.format(newDate);
            activity.edtSmsFromDate.setText(dueDate);

        } catch (ParseException e) {
            e.printStackTrace();

        }
    }
}
