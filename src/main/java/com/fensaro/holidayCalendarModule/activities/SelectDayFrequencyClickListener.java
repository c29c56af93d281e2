/*
 * Forwards a click to toggleDayFrequencyExpand with btToggleTextSelectDayFrequency, ignoring which
 * view was clicked.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class SelectDayFrequencyClickListener implements View.OnClickListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    SelectDayFrequencyClickListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // SelectDayFrequencyLabelClickListener makes exactly the same call.
        activity.toggleDayFrequencyExpand(activity.btToggleTextSelectDayFrequency);
    }
}
