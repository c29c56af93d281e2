package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class HolidayCalenderFabClickListener implements View.OnClickListener {
   final HolidayCalenderActivity activity;

   HolidayCalenderFabClickListener(HolidayCalenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Only when the sheet is collapsed is the list reloaded, with empty filters and the selected
      // types, before it is expanded. Otherwise it is collapsed.
      if(this.activity.leaveBottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
         this.activity.loadHolidayList("", "", this.activity.getSelectedTypeIds());
         this.activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
      } else {
         this.activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }

   }
}
