/*
 * Forwards a click to toggleDayFrequencyExpand with btToggleTextSelectDayFrequency, ignoring which
 * view was clicked.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class SelectDayFrequencyLabelClickListener implements View.OnClickListener {
    final HolidayCalenderCreateWeekOffActivity activity;

    SelectDayFrequencyLabelClickListener(HolidayCalenderCreateWeekOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Identical to SelectDayFrequencyClickListener, so both listeners open and close the same
        // section.
        activity.toggleDayFrequencyExpand(activity.btToggleTextSelectDayFrequency);
    }
}
