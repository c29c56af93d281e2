/*
 * Takes the date picked in the to-date dialog and stores it on the activity as toCalendar and as
 * toDate, formatted with dateFormat. It then shows the date in edtRemarkToDate in "dd MMM yyyy"
 * form.
 */
package com.fensaro.userRemarksModule;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Handles To Date selection.
 */
class RemarksListToDatePickerListener implements DatePickerDialog.OnDateSetListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListToDatePickerListener(
            RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        Calendar newDate = Calendar.getInstance();
        newDate.set(year, month, dayOfMonth);
        // The month is zero-based, as supplied by DatePicker and expected by Calendar.set. The
        // hour and minute come from the moment getInstance() was called.
        activity.toCalendar = newDate;

        activity.toDate = activity.dateFormat.format(newDate.getTime());

        DateFormat df_apiNew = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat df_filter = new SimpleDateFormat("dd MMM yyyy");

        try {
            // The shown text is produced by parsing toDate again with "yyyy-MM-dd". If the parse
            // fails, only a stack trace is printed and the field keeps its old text, although
            // toDate has already changed.
            String startDate = df_filter.format(df_apiNew.parse(activity.toDate));
            activity.edtRemarkToDate.setText(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
