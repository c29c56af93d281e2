/*
 * Posted task that ticks the create screen's staff checkbox when the given set holds the Integer
 * 2; ticking fires that box's listener, if attached.
 */
package com.fensaro.holidayCalendarModule.activities;

import java.util.HashSet;

class CreateStaffCheckRunnable implements Runnable {
   final HashSet staffIds;
   final HolidayCalenderCreateActivity activity;

   CreateStaffCheckRunnable(HolidayCalenderCreateActivity activity, HashSet staffIds) {
      this.activity = activity;
      this.staffIds = staffIds;
   }

   @Override
   public void run() {
      if(this.staffIds.contains(2)) {
         this.activity.cbStaff.setChecked(true);
      }

   }
}
