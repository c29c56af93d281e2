/*
 * A check on this option makes "tuesday" the week-off screen's dayName. Unchecks are ignored, so
 * another option's check decides the next value.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.widget.CompoundButton;

class TuesdayCheckListener implements CompoundButton.OnCheckedChangeListener {
    TuesdayCheckListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.activity.dayName = "tuesday";
        }

    }

    final HolidayCalenderCreateWeekOffActivity activity;
}
