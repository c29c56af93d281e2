/*
 * Handles a date picked in the timeline's from-date dialog. It stores both the Calendar and the
 * string made by the activity's apiDateFormat on the activity, then shows the same day in the
 * from-date field in "dd MMM yyyy" form.
 */
package com.fensaro.userRemarksModule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class RemarkTimeLineFromDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {

    final RemarkTimeLineActivity activity;

    RemarkTimeLineFromDateSetListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar newDate = Calendar.getInstance();
        // Sets the picked year, month and day on a Calendar for the current time, so the time of
        // day stays as it is; monthOfYear is zero-based, the same as Calendar months.
        newDate.set(year, monthOfYear, dayOfMonth);
        activity.fromCalendar = newDate;
        activity.storedFromDate = activity.apiDateFormat.format(newDate.getTime());

        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd MMM yyyy");
        String dateString = activity.storedFromDate;
        // The field text changes only if storedFromDate parses as "yyyy-MM-dd". On a
        // ParseException the stack trace is printed and the field keeps its old text, while
        // fromCalendar and storedFromDate are already updated.
        try {
            Date date = inputDateFormat.parse(dateString);
            String outputDate = outputDateFormat.format(date);
            activity.edtRemarkFromDate.setText(outputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
