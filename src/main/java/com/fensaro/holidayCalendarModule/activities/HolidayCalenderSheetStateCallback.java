package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

/**
 * Keeps the calendar screen in step with the sheet state. Expanding locks the content, app bar and
 * toolbar actions behind the sheet, and collapsing unlocks them.
 */
class HolidayCalenderSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
   final HolidayCalenderActivity activity;

   HolidayCalenderSheetStateCallback(HolidayCalenderActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onStateChanged(View v, int newState) {
      // On collapse the blur overlay is set to GONE, because onSlide will have made it
      // visible.
      if(BottomSheetBehavior.STATE_COLLAPSED == newState) {
         this.activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
         this.activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
         AppUtils.setViewEnabled(this.activity.nestedInclude, true);
         AppUtils.setViewEnabled(this.activity.appBar, true);
         this.activity.calendarToolbar.findViewById(R.id.action_filter).setClickable(true);
         this.activity.calendarToolbar.findViewById(R.id.actionInfo).setClickable(true);
         this.activity.getSupportActionBar().show();
         // The create button changes only once holidayData has loaded. With null data its
         // visibility is left as it was.
         if(this.activity.holidayData != null) {
            if(this.activity.holidayData.isHoliday_create_rights()) {
               this.activity.fabCreateHoliday.setVisibility(View.VISIBLE);
            } else {
               this.activity.fabCreateHoliday.setVisibility(View.GONE);
            }
         }
      }

      // On expand the create button is always hidden, whatever the create rights are.
      if(BottomSheetBehavior.STATE_EXPANDED == newState) {
         this.activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
         AppUtils.setViewEnabled(this.activity.nestedInclude, false);
         AppUtils.setViewEnabled(this.activity.appBar, false);
         this.activity.calendarToolbar.findViewById(R.id.action_filter).setClickable(false);
         this.activity.calendarToolbar.findViewById(R.id.actionInfo).setClickable(false);
         this.activity.getSupportActionBar().hide();
         this.activity.fabCreateHoliday.setVisibility(View.GONE);
      }

      if(BottomSheetBehavior.STATE_HIDDEN == newState) {
         this.activity.getSupportActionBar().show();
         this.activity.fabCreateHoliday.setVisibility(View.GONE);
      }

   }

   @Override
   public void onSlide(View bottomSheet, float slideOffset) {
      // Any drag sets the blur to VISIBLE and uses the slide offset as its alpha, so the
      // overlay fades as the sheet moves.
      this.activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
      this.activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);
   }
}
