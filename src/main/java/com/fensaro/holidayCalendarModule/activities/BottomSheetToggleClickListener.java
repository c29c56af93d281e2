package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

class BottomSheetToggleClickListener implements View.OnClickListener {
   final HolidayCalenderActivity activity;

   BottomSheetToggleClickListener(HolidayCalenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Acts only when detailBottomSheet.getState() returns 3. In every other case the click is ignored.
      if(this.activity.detailBottomSheet.getState() == 3) {
         this.activity.detailBottomSheet.setPeekHeight(0);
         this.activity.detailBottomSheet.setState(4);
      }

   }
}
