/*
 * Marks "wednesday" as the chosen week-off day once its option is checked. Unchecking leaves
 * dayName untouched until a different day is checked.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.widget.CompoundButton;

class WednesdayCheckListener implements CompoundButton.OnCheckedChangeListener {
    WednesdayCheckListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.activity.dayName = "wednesday";
        }

    }

    final HolidayCalenderCreateWeekOffActivity activity;
}
