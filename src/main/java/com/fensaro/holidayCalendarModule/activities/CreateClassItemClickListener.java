package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.ClassroomListAdapter;

class CreateClassItemClickListener implements ClassroomListAdapter.OnHeaderChangeListener {
   final HolidayCalenderCreateActivity activity;

   CreateClassItemClickListener(HolidayCalenderCreateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onHeaderChanged(int position) {
      // Calls e when i is true for g(position), and f otherwise. Both receive the same g(position)
      // value.
      if(this.activity.classAdapter.i(this.activity.classAdapter.g(position))) {
         this.activity.classAdapter.e(this.activity.classAdapter.g(position));
      } else {
         this.activity.classAdapter.f(this.activity.classAdapter.g(position));
      }

   }
}
