/*
 * Runnable that, when run, asks the calendar activity's class adapter to rebind its rows through
 * notifyDataChanged.
 */
package com.fensaro.holidayCalendarModule.activities;

class AdapterRefreshTask implements Runnable {
    AdapterRefreshTask(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.classAdapter.notifyDataChanged();
    }

    final HolidayCalenderActivity activity;
}
