package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.AdapterWeekOff;
import com.fensaro.model.HolidayDataModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class WeekOffItemEditListener implements AdapterWeekOff.WeekOffClickListener {
   final HolidayCalenderActivity activity;

   WeekOffItemEditListener(HolidayCalenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(HolidayDataModel.WeekoffDataBean weekOffDataBean) {
      // Hides leaveBottomSheet, then opens the detail sheet with a null holiday and the
      // week-off bean.
      this.activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
      this.activity.showDetailSheet(null, weekOffDataBean);
   }
}
