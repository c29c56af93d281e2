/*
 * Sets the week-off day to "thursday" when this option becomes checked. On uncheck it does
 * nothing, so dayName keeps the last checked day.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.widget.CompoundButton;

class ThursdayCheckListener implements CompoundButton.OnCheckedChangeListener {
    ThursdayCheckListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.activity.dayName = "thursday";
        }

    }

    final HolidayCalenderCreateWeekOffActivity activity;
}
