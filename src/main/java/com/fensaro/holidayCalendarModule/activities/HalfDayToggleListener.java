/*
 * Shows the half-day checkbox only while both this toggle and the event radio button are checked.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CompoundButton;

/** 半天的 toggle 讓前端功能呈現正確 */
class HalfDayToggleListener implements CompoundButton.OnCheckedChangeListener {
    HalfDayToggleListener(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * With rbEvent unchecked, nothing changes. When the toggle is turned off, the half-day box is
     * cleared before it is hidden, so a hidden box never stays checked.
     */
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            if (this.activity.rbEvent.isChecked()) {
                this.activity.cbMakeHalfDay.setVisibility(View.VISIBLE);
            }
        } else if (this.activity.rbEvent.isChecked()) {
            this.activity.cbMakeHalfDay.setChecked(false);
            this.activity.cbMakeHalfDay.setVisibility(View.GONE);
        }

    }

    final HolidayCalenderCreateActivity activity;
}
