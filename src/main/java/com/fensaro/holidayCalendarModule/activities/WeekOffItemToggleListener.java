package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.ClassroomListAdapter;

class WeekOffItemToggleListener implements ClassroomListAdapter.OnHeaderChangeListener {
   final HolidayCalenderCreateWeekOffActivity activity;

   WeekOffItemToggleListener(HolidayCalenderCreateWeekOffActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onHeaderChanged(int position) {
      // Calls e when i is true for g(position), and f otherwise. Both take the same g(position)
      // value.
      if(this.activity.classListAdapter.i(this.activity.classListAdapter.g(position))) {
         this.activity.classListAdapter.e(this.activity.classListAdapter.g(position));
      } else {
         this.activity.classListAdapter.f(this.activity.classListAdapter.g(position));
      }

   }
}
