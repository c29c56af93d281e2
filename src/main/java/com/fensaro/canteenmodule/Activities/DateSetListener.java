/*
 * Stores the date chosen in the picker as the activity's only selected date, shows it on the date
 * field and refetches the current canteen's menu for it.
 */
package com.fensaro.canteenmodule.Activities;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final CanteenMenuViewActivity activity;

    DateSetListener(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based, as Calendar expects. The time-of-day fields keep the
        // current time.
        calendar.set(year, month, dayOfMonth);
        String currentMonth = "";
        activity.selectedDates.clear();
        activity.selectedDate = activity.dateFormat.format(calendar.getTime());
        activity.selectedDates.add(activity.dateFormat.format(calendar.getTime()));
        activity.spDate.setText(activity.formatDisplayDate(activity.selectedDate));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The parse assumes dateFormat produces yyyy-MM-dd. Any other form throws, the
            // exception is printed, and no menu is fetched.
            Date dt = sdf.parse(activity.selectedDate);
            currentMonth = (String) DateFormat.format("MM", dt);
            CanteenMenuViewActivity.callLoadCanteenMenu(
                    activity,
                    activity.canteenId,
                    activity.selectedDate,
                    currentMonth
            );
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
