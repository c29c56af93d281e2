/*
 * Takes the picked end date, formats it with activity.dateFormat into endDate and keeps the
 * Calendar on the activity. It then shows the date in the to-date field as dd MMM yyyy.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class HolidayToDateSetListener implements DatePickerDialog.OnDateSetListener {

    final HolidayCalenderCreateActivity activity;

    HolidayToDateSetListener(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Calendar pickedEndCalendar = Calendar.getInstance();
        pickedEndCalendar.set(year, monthOfYear, dayOfMonth);
        // The end-date Calendar is stored in the activity field named pickedStartCalendar.
        activity.pickedStartCalendar = pickedEndCalendar;
        activity.endDate = activity.dateFormat.format(pickedEndCalendar.getTime());
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat f2 = new SimpleDateFormat("dd MMM yyyy");
        String endDate = activity.endDate;
        // endDate is parsed back as yyyy-MM-dd. A string in any other pattern throws, prints the
        // stack trace and leaves the to-date field unchanged.
        try {
            Date date = f.parse(endDate);

            String displayDate=f2.format(date);
            activity.edtHolidayToDate.getEditText().setText(displayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
