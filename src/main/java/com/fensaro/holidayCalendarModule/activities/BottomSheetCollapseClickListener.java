package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class BottomSheetCollapseClickListener implements View.OnClickListener {
   final HolidayCalenderActivity activity;

   BottomSheetCollapseClickListener(HolidayCalenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Every click passes 5 to leaveBottomSheet, whatever state the sheet is in.
      this.activity.leaveBottomSheet.setState(5);
   }
}
