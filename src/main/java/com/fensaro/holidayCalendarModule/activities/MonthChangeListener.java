/*
 * When the calendar moves to another month, stores the new month and year on the screen and
 * reloads holidays for them with the selected type filter.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

class MonthChangeListener implements OnMonthChangedListener {
    final HolidayCalenderActivity activity;

    MonthChangeListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView view, CalendarDay date) {
        // Padded to two digits, so month 3 becomes "03" while 11 stays "11".
        this.activity.currentMonth = String.format("%02d", date.getMonth());
        this.activity.currentYear = String.valueOf(date.getYear());
        this.activity.loadHolidayList(this.activity.currentMonth, String.valueOf(this.activity.currentYear), this.activity.getSelectedTypeIds());
    }
}
