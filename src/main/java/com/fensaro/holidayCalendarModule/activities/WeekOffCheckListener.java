/*
 * When its button becomes checked, sets the week-off activity's dayTypeCode to "0", hides the
 * day-frequency card and empties the chosen frequencies; unchecking changes nothing.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CompoundButton;

    class WeekOffCheckListener implements CompoundButton.OnCheckedChangeListener {
        final HolidayCalenderCreateWeekOffActivity activity;

        WeekOffCheckListener(HolidayCalenderCreateWeekOffActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                this.activity.dayTypeCode = "0";
                this.activity.cardSelectDayFrequency.setVisibility(View.GONE);
                this.activity.selectedDayFrequencies.clear();
                // Refreshes the frequency list so its rows stop showing the cleared selections.
                this.activity.dayFrequencyAdapter.notifyDataSetChanged();
            }

        }
    }
