/*
 * Select-all handler for the week-off day frequencies: checking adds any missing entry of
 * allDayFrequencies and refreshes the list 500 ms later; unchecking clears all choices only when
 * pendingSaveCount is 1, which this handler sets on a tick and row handlers reset to 0.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.os.Handler;
import android.widget.CompoundButton;

class WeekOffSelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
   final HolidayCalenderCreateWeekOffActivity activity;

   WeekOffSelectAllCheckListener(HolidayCalenderCreateWeekOffActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      if(isChecked) {
         this.activity.pendingSaveCount = 1;
         for(String jobTitle : this.activity.allDayFrequencies) {
            if(!this.activity.selectedDayFrequencies.contains(jobTitle)) {
               this.activity.selectedDayFrequencies.add(jobTitle);
            }
         }

         (new Handler()).postDelayed(new WeekOffRefreshRunnable(this), 500L);
      } else if(this.activity.pendingSaveCount == 1) {
         this.activity.selectedDayFrequencies.clear();
         this.activity.dayFrequencyAdapter.notifyDataSetChanged();
         this.activity.pendingSaveCount = 0;
      }

   }
}
