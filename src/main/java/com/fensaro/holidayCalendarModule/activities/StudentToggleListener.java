/*
 * On click, calls toggleClassSection on the general create screen with that screen's
 * btToggleTextStudent view.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class StudentToggleListener implements View.OnClickListener {
    final HolidayCalenderCreateActivity activity;

    StudentToggleListener(HolidayCalenderCreateActivity holidayCalenderCreateActivity) {
        this.activity = holidayCalenderCreateActivity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleClassSection(activity.btToggleTextStudent);
    }
}
