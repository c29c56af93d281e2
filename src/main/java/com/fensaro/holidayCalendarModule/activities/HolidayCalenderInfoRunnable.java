/*
 * Posted task that asks the activity to show its legend for the actionInfo item when the task
 * runs.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.school365.csi.R;

class HolidayCalenderInfoRunnable implements Runnable {
   final HolidayCalenderActivity activity;

   HolidayCalenderInfoRunnable(HolidayCalenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.showLegend(R.id.actionInfo);
   }
}
