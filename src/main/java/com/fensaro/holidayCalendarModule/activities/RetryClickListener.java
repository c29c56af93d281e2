/*
 * Retry click handler that shows the progress bar, hides lytNoConnection, and requests both the
 * overall holiday list and the current month's list with the selected type filter.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final HolidayCalenderActivity activity;

    RetryClickListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.progressbar.setVisibility(View.VISIBLE);
        this.activity.lytNoConnection.setVisibility(View.GONE);
        this.activity.loadHolidayList("", "", this.activity.getSelectedTypeIds());
        String month = this.activity.currentMonth;
        String year = String.valueOf(this.activity.currentYear);
        this.activity.loadHolidayList(month, year, this.activity.getSelectedTypeIds());
    }
}
