/*
 * Checking this option stores day type code "2" on the week-off screen and makes the day-frequency
 * card visible. An uncheck is ignored, so dayTypeCode changes only when another option is checked.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CompoundButton;

class FrequencyTwoCheckListener implements CompoundButton.OnCheckedChangeListener {
    FrequencyTwoCheckListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.activity.dayTypeCode = "2";
            this.activity.cardSelectDayFrequency.setVisibility(View.VISIBLE);
        }

    }

    final HolidayCalenderCreateWeekOffActivity activity;
}
