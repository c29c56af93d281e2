/*
 * Receives the publish date picked in the dialog and stores it on the bulk SMS activity twice: as
 * a Calendar and as a string in the activity's dateFormat. It then rewrites that string for the
 * publish date field.
 */
package com.fensaro.inquiryModule.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class BulkSmsPublishDateListener  implements DatePickerDialog.OnDateSetListener{
    final com.fensaro.inquiryModule.activity.SendSMSInBulkActivity activity;

    BulkSmsPublishDateListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void  onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        // The Calendar keeps the current time of day; only the year, the zero-based month and the
        // day come from the picker.
        activity.publishDateCalendar = calendar;
        activity.publishDate = activity.dateFormat.format(calendar.getTime());
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
        String dueDate = activity.publishDate;

        try {

            // The string is read back as yyyy-MM-dd and displayed as dd MMM yyyy, e.g.
            // "2024-03-05" becomes "05 Mar 2024". A pattern mismatch is printed and leaves the
            // field unchanged.
            Date newDate = inputFormat.parse(dueDate);
            dueDate = displayFormat.format(newDate);
            activity.edtSmsPublishDate.setText(dueDate);

        } catch (ParseException e) {
            e.printStackTrace();

        }
    }
}
