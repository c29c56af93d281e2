/*
 * Forwards a click to toggleSelectDayExpand with btToggleTextSelectDay, whichever view was
 * clicked.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class SelectDayLabelClickListener implements View.OnClickListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    SelectDayLabelClickListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same call as SelectDayClickListener, so both toggle one section.
        activity.toggleSelectDayExpand(activity.btToggleTextSelectDay);
    }
}
