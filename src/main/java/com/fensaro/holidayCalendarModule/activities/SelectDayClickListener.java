/*
 * Sends each click to the week-off activity's toggleSelectDayExpand with btToggleTextSelectDay,
 * whichever view was clicked.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

/**
 * Opens or closes the select-day section, turning its arrow.
 */
class SelectDayClickListener implements View.OnClickListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    SelectDayClickListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // SelectDayLabelClickListener makes the identical call.
        activity.toggleSelectDayExpand(activity.btToggleTextSelectDay);
    }
}
