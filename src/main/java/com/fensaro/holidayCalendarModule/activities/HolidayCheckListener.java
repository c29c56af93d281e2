/*
 * Shows or hides the create screen's make-holiday checkbox according to a toggle, and unchecks
 * both option boxes on every change so neither keeps an old tick.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CompoundButton;

class HolidayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HolidayCalenderCreateActivity activity;

    HolidayCheckListener(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.activity.cbMakeHalfDay.setChecked(false);
            this.activity.cbMakeHoliday.setChecked(false);
            // Only cbMakeHoliday's visibility changes here; cbMakeHalfDay keeps whatever
            // visibility the half-day listener last gave it.
            this.activity.cbMakeHoliday.setVisibility(View.VISIBLE);
        } else {
            this.activity.cbMakeHalfDay.setChecked(false);
            this.activity.cbMakeHoliday.setChecked(false);
            this.activity.cbMakeHoliday.setVisibility(View.GONE);
        }

    }
}
