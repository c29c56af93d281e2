/*
 * When its option is checked, records day type code "1" on the week-off screen and reveals the
 * day-frequency card. Unchecking does nothing, so the code keeps the value set by the last checked
 * option.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CompoundButton;

class FrequencyOneCheckListener implements CompoundButton.OnCheckedChangeListener {
    FrequencyOneCheckListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.activity.dayTypeCode = "1";
            this.activity.cardSelectDayFrequency.setVisibility(View.VISIBLE);
        }

    }

    final HolidayCalenderCreateWeekOffActivity activity;
}
