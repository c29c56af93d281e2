/*
 * Click handler that closes the activity's detail bottom sheet when it is expanded, by dropping
 * its peek height and then collapsing it.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetToggleClickListener implements View.OnClickListener {
   final HolidayCalenderActivity activity;

   BottomSheetToggleClickListener(HolidayCalenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Acts only when detailBottomSheet.is expanded. In every other case the click is ignored.
      if(this.activity.detailBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
         // Peek height is set first so the collapse lands at zero height; collapsing with the old
         // peek would leave a strip of the sheet showing.
         this.activity.detailBottomSheet.setPeekHeight(0);
         this.activity.detailBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }

   }
}
