/*
 * Sets the week-off activity's dayName to "sunday" when the box becomes checked.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.widget.CompoundButton;

class SundayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    SundayCheckedListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking leaves dayName as it is, so it keeps "sunday" until other code overwrites it.
        if (isChecked) {
            activity.dayName = "sunday";
        }
    }
}
