package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * This second callback only toggles the create button. States other than expanded and collapsed change nothing,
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

   // Hides the create button while the sheet is expanded, restores it when collapsed
   @Override
   public void onStateChanged(View v, int newState) {
      if(newState == BottomSheetBehavior.STATE_EXPANDED) {
         this.activity.fabCreateHoliday.setVisibility(View.GONE);
      } else if(newState == BottomSheetBehavior.STATE_COLLAPSED && this.activity.holidayData != null) {
         if(this.activity.holidayData.isHoliday_create_rights()) {
            this.activity.fabCreateHoliday.setVisibility(View.VISIBLE);
         } else {
            this.activity.fabCreateHoliday.setVisibility(View.GONE);
         }
      }

   }
}
