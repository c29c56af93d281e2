/*
 * Opens the day detail page when a date is tapped on the calendar widget. The tapped day is
 * rebuilt as a Calendar, logged, and passed on as one text extra that combines the day, the month
 * name and the year.
 */
package com.fensaro.calenderModule;

import android.content.Intent;
import android.util.Log;

import com.fensaro.classroom.utill.CommonUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;

class CalendarDateSelectListener implements OnDateSelectedListener {
    final CalendarActivity activity;

    CalendarDateSelectListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        Calendar cal = Calendar.getInstance();
        // getMonth() runs 1 to 12 and Calendar.set takes 0 to 11; getMonthName takes getMonth().
        cal.set(date.getYear(), date.getMonth() - 1, date.getDay());
        // For a valid date this reads back the same day that was set, such as day 14 giving 14.
        Integer dayOfMonth = Integer.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        Log.d(this.activity.tag, "onDateSelected: ============= date1 =========== " + dayOfMonth);
        Log.d(this.activity.tag, "onDateSelected: ============= dateFormatForMonth =========== " + this.activity.getMonthName(date.getMonth()) + " - " + date.getYear());
        CommonUtil.logScreen("Date detail page");
        // The "date" extra has the form "<day> <month name> - <year>", with the month name taken
        // from the 1-based month.
        this.activity.startActivity(new Intent(this.activity, DatePage.class).putExtra("date", dayOfMonth + " " + this.activity.getMonthName(date.getMonth()) + " - " + date.getYear()));
    }
}
