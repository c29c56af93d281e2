/*
 * Forwards a click to HolidayCalenderActivity.toggleTextStaffExpand with btToggleTextStaff,
 * whichever view was clicked.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class StaffToggleClickListener implements View.OnClickListener {
    final HolidayCalenderActivity activity;

    StaffToggleClickListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleTextStaffExpand(activity.btToggleTextStaff);
    }
}
