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

   // States: 3 = expanded, 4 = collapsed, 5 = hidden
   @Override
   public void onStateChanged(View v, int newState) {
      // On collapse (4) the blur overlay is set to 8 (GONE), because onSlide will have made it
      // visible.
      if(4 == newState) {
         this.activity.findViewById(R.id.viewBlur).setVisibility(8);
         this.activity.leaveBottomSheet.setState(4);
         AppUtils.setViewEnabled(this.activity.nestedInclude, true);
         AppUtils.setViewEnabled(this.activity.appBar, true);
         this.activity.calendarToolbar.findViewById(R.id.action_filter).setClickable(true);
         this.activity.calendarToolbar.findViewById(R.id.actionInfo).setClickable(true);
         this.activity.getSupportActionBar().show();
         // The create button changes only once holidayData has loaded. With null data its
         // visibility is left as it was.
         if(this.activity.holidayData != null) {
            if(this.activity.holidayData.isHoliday_create_rights()) {
               this.activity.fabCreateHoliday.setVisibility(0);
            } else {
               this.activity.fabCreateHoliday.setVisibility(8);
            }
         }
      }

      // On expand (3) the create button is always hidden, whatever the create rights are.
      if(3 == newState) {
         this.activity.leaveBottomSheet.setState(5);
         AppUtils.setViewEnabled(this.activity.nestedInclude, false);
         AppUtils.setViewEnabled(this.activity.appBar, false);
         this.activity.calendarToolbar.findViewById(R.id.action_filter).setClickable(false);
         this.activity.calendarToolbar.findViewById(R.id.actionInfo).setClickable(false);
         this.activity.getSupportActionBar().hide();
         this.activity.fabCreateHoliday.setVisibility(8);
      }

      if(5 == newState) {
         this.activity.getSupportActionBar().show();
         this.activity.fabCreateHoliday.setVisibility(8);
      }

   }

   @Override
   public void onSlide(View bottomSheet, float slideOffset) {
      // Any drag sets the blur to 0 (VISIBLE) and uses the slide offset as its alpha, so the
      // overlay fades as the sheet moves.
      this.activity.findViewById(R.id.viewBlur).setVisibility(0);
      this.activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);
   }
}
