package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * This second callback only toggles the create button. States other than 3 and 4 change nothing,
 * and onSlide is left empty.
 */
class HolidayCalenderSheetFabCallback extends BottomSheetBehavior.BottomSheetCallback {
   final HolidayCalenderActivity activity;

   HolidayCalenderSheetFabCallback(HolidayCalenderActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onSlide(View v, float slideOffset) {
   }

   // Hides the create button while the sheet is expanded (3), restores it when collapsed (4)
   @Override
   public void onStateChanged(View v, int newState) {
      if(newState == 3) {
         this.activity.fabCreateHoliday.setVisibility(8);
      } else if(newState == 4 && this.activity.holidayData != null) {
         if(this.activity.holidayData.isHoliday_create_rights()) {
            this.activity.fabCreateHoliday.setVisibility(0);
         } else {
            this.activity.fabCreateHoliday.setVisibility(8);
         }
      }

   }
}
