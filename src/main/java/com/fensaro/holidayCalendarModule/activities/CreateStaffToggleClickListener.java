/*
 * Forwards a click to the week-off activity's toggleStaffExpand, passing btToggleTextStaff as the
 * view to update.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class CreateStaffToggleClickListener implements View.OnClickListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    CreateStaffToggleClickListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; the toggle button is always passed.
        activity.toggleStaffExpand(activity.btToggleTextStaff);
    }
}
