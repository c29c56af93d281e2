/*
 * Keeps the create screen's two option checkboxes in line with the half-day toggle: every change
 * unchecks both, and only one of the two stays visible.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CompoundButton;

class HalfDayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HolidayCalenderCreateActivity activity;

    HalfDayCheckListener(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // When checked, cbMakeHalfDay is shown and cbMakeHoliday is hidden; when unchecked, the
        // reverse. Both are unchecked before the swap, so a box that becomes hidden never keeps a
        // tick.
        if (isChecked) {
            this.activity.cbMakeHalfDay.setChecked(false);
            this.activity.cbMakeHoliday.setChecked(false);
            this.activity.cbMakeHalfDay.setVisibility(View.VISIBLE);
            this.activity.cbMakeHoliday.setVisibility(View.GONE);
        } else {
            this.activity.cbMakeHalfDay.setChecked(false);
            this.activity.cbMakeHoliday.setChecked(false);
            this.activity.cbMakeHalfDay.setVisibility(View.GONE);
            this.activity.cbMakeHoliday.setVisibility(View.VISIBLE);
        }

    }
}
