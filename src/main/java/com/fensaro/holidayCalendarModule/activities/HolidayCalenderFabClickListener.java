package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class HolidayCalenderFabClickListener implements View.OnClickListener {
   final HolidayCalenderActivity activity;

   HolidayCalenderFabClickListener(HolidayCalenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Only when the sheet reports 4 is the list reloaded, with empty filters and the selected
      // types, before 3 is passed. Otherwise 4 is passed.
      if(this.activity.leaveBottomSheet.getState() == 4) {
         this.activity.loadHolidayList("", "", this.activity.getSelectedTypeIds());
         this.activity.leaveBottomSheet.setState(3);
      } else {
         this.activity.leaveBottomSheet.setState(4);
      }

   }
}
