/*
 * Sends a click to the week-off activity's toggleClassExpand with btToggleTextStudent, ignoring
 * the clicked view.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class StudentToggleOptionClickListener implements View.OnClickListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    StudentToggleOptionClickListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // StudentToggleLabelClickListener makes the same call.
        activity.toggleClassExpand(activity.btToggleTextStudent);
    }
}
