/*
 * Takes the picked start date and stores it on the create activity twice: as startCalendar, and as
 * a string formatted with activity.dateFormat. It then shows the date in the from-date field as dd
 * MMM yyyy.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class HolidayFromDateSetListener implements DatePickerDialog.OnDateSetListener {

    final HolidayCalenderCreateActivity activity;

    HolidayFromDateSetListener(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Calendar pickedStartCalendar = Calendar.getInstance();
        // monthOfYear is zero-based, as Calendar expects, so it passes through unchanged; the time
        // of day stays at the current time.
        pickedStartCalendar.set(year, monthOfYear, dayOfMonth);
        activity. startCalendar = pickedStartCalendar;
        activity.startDate = activity.dateFormat.format(pickedStartCalendar.getTime());
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat f2 = new SimpleDateFormat("dd MMM yyyy");
        String startDate = activity.startDate;
        // The stored string is parsed back as yyyy-MM-dd. If dateFormat produces another pattern,
        // the parse fails, the stack trace is printed and the field keeps its old text.
        try {
            Date date = f.parse(startDate);

            String displayDate=f2.format(date);
            activity.edtHolidayFromDate.getEditText().setText(displayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
