/*
 * Click listener on the general create screen that toggles the staff section by passing the
 * activity's btToggleTextStaff view to toggleStaffSection.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class StaffToggleListener implements View.OnClickListener {
    final HolidayCalenderCreateActivity activity;

    StaffToggleListener(HolidayCalenderCreateActivity holidayCalenderCreateActivity) {
        this.activity = holidayCalenderCreateActivity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleStaffSection(activity.btToggleTextStaff);
    }
}
