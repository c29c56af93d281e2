/*
 * Sets the week-off screen's dayName to "saturday" when the button becomes checked; unchecking
 * does nothing, so the value comes from the last day checked.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.widget.CompoundButton;

class SaturdayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    SaturdayCheckListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.activity.dayName = "saturday";
        }

    }
}
