/*
 * Click listener on the general create screen that toggles the class section by handing the
 * activity's btToggleTextStudent view to toggleClassSection.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class StudentToggleClickListener implements View.OnClickListener {
    final HolidayCalenderCreateActivity activity;

    StudentToggleClickListener(HolidayCalenderCreateActivity holidayCalenderCreateActivity) {
        this.activity = holidayCalenderCreateActivity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleClassSection(activity.btToggleTextStudent);
    }
}
