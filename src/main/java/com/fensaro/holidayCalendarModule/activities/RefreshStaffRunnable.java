/*
 * When executed, this runnable tells the week-off screen's classroom list adapter to redraw
 * through notifyDataChanged.
 */
package com.fensaro.holidayCalendarModule.activities;

class RefreshStaffRunnable implements Runnable {
    final HolidayCalenderCreateWeekOffActivity activity;

    RefreshStaffRunnable(HolidayCalenderCreateWeekOffActivity holidayCalenderCreateWeekOffActivity) {
        this.activity = holidayCalenderCreateWeekOffActivity;
    }

    @Override
    public void run() {
        activity.classListAdapter.notifyDataChanged();
    }
}
