/*
 * Reacts to one day-frequency checkbox on the week-off screen, built by WeekOffStringBinder for a
 * single string: it adds or removes that string in selectedDayFrequencies, logs the list, then
 * ticks or unticks cbSelectAllSelectDayFrequency by whether the chosen count equals
 * allDayFrequencies.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.util.Log;
import android.widget.CompoundButton;

class WeekOffJobTitleCheckListener implements CompoundButton.OnCheckedChangeListener {
   final WeekOffStringBinder binder;
   final String jobTitle;

   WeekOffJobTitleCheckListener(WeekOffStringBinder binder, String jobTitle) {
      this.binder = binder;
      this.jobTitle = jobTitle;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      if(isChecked) {
         if(!this.binder.activity.selectedDayFrequencies.contains(this.jobTitle)) {
            this.binder.activity.selectedDayFrequencies.add(this.jobTitle);
         }

         Log.d(HolidayCalenderCreateWeekOffActivity.logTag, "onCheckedChanged: JobTitle==" + this.binder.activity.selectedDayFrequencies.toString());
      } else {
         if(this.binder.activity.selectedDayFrequencies.contains(this.jobTitle)) {
            this.binder.activity.selectedDayFrequencies.remove(this.jobTitle);
         }

         Log.d(HolidayCalenderCreateWeekOffActivity.logTag, "onCheckedChanged: JobTitle==" + this.binder.activity.selectedDayFrequencies.toString());
      }

      // pendingSaveCount goes to 0 before setChecked, so WeekOffSelectAllCheckListener, which
      // clears only on 1, keeps the other choices: unticking one of 7 leaves 6 chosen.
      if(this.binder.activity.selectedDayFrequencies.size() == this.binder.activity.allDayFrequencies.size()) {
         this.binder.activity.pendingSaveCount = 0;
         this.binder.activity.cbSelectAllSelectDayFrequency.setChecked(true);
      } else {
         this.binder.activity.pendingSaveCount = 0;
         this.binder.activity.cbSelectAllSelectDayFrequency.setChecked(false);
      }

   }
}
