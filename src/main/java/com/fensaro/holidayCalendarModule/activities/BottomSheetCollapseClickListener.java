/*
 * Click handler that hides the activity's leaveBottomSheet; it reaches the sheet through the
 * activity passed at construction, so that field must be set before any click.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetCollapseClickListener implements View.OnClickListener {
   final HolidayCalenderActivity activity;

   BottomSheetCollapseClickListener(HolidayCalenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Every click hides leaveBottomSheet, whatever state the sheet is in.
      this.activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
   }
}
