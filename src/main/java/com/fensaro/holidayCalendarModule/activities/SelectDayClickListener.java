package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

/**
 * Rotates the select-day toggle indicator.
 */
class SelectDayClickListener implements View.OnClickListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    SelectDayClickListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleRotation(activity.btToggleTextSelectDay);
    }
}
