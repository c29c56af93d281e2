/*
 * Handles a date picked in the timeline's to-date dialog. The picked day becomes the activity's
 * toCalendar and storedToDate, and the to-date field then shows it in "dd MMM yyyy" form.
 */
package com.fensaro.userRemarksModule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class RemarkTimeLineToDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {

    final RemarkTimeLineActivity activity;

    RemarkTimeLineToDateSetListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        // month is zero-based like Calendar months and is used unchanged; the time of day stays at the
        // current time.
        cal.set(year, month, dayOfMonth);
        activity.toCalendar = cal;
        // storedToDate is set from apiDateFormat before the display text is built, and that
        // display text is parsed back from this same string.
        activity.storedToDate = activity.apiDateFormat.format(cal.getTime());

        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd MMM yyyy");
        String dateString = activity.storedToDate;
        // If storedToDate does not parse as "yyyy-MM-dd", the stack trace is printed and the field
        // keeps its previous text, while toCalendar and storedToDate keep their new values.
        try {
            Date date = inputDateFormat.parse(dateString);
            String outputDate = outputDateFormat.format(date);
            activity.edtRemarkToDate.setText(outputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
