/*
 * Routes a tapped holiday from the list to the activity's detail sheet, first clearing the action
 * bar and the leave sheet so only the detail view is up.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.HolidayAdapter;
import com.fensaro.model.HolidayDataModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class HolidayItemClickListener implements HolidayAdapter.HolidayClickListener {
   final HolidayCalenderActivity activity;

   HolidayItemClickListener(HolidayCalenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onHolidayClicked(HolidayDataModel.DataBean dataBean) {
      // Calls getSupportActionBar().hide() and hides leaveBottomSheet, then shows the holiday with a null
      // week-off.
      this.activity.getSupportActionBar().hide();
      this.activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
      this.activity.showDetailSheet(dataBean, null);
   }
}
