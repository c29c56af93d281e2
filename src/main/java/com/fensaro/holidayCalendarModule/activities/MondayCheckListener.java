/*
 * Records "monday" as the week-off screen's chosen day when its option is checked. Unchecking
 * leaves dayName for the next checked option to set.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.widget.CompoundButton;

class MondayCheckListener implements CompoundButton.OnCheckedChangeListener {
    MondayCheckListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.activity.dayName = "monday";
        }

    }

    final HolidayCalenderCreateWeekOffActivity activity;
}
