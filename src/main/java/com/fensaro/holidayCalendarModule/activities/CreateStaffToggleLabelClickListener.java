/*
 * Routes a click into toggleStaffExpand with btToggleTextStaff, exactly as
 * CreateStaffToggleClickListener does, so either listener toggles the same staff section.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class CreateStaffToggleLabelClickListener implements View.OnClickListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    CreateStaffToggleLabelClickListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored in favour of the toggle button.
        activity.toggleStaffExpand(activity.btToggleTextStaff);
    }
}
