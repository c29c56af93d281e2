/*
 * Handles a tap on an entry in the all-holidays list. It hides the action bar, hides
 * leaveBottomSheet, then opens the detail sheet for the tapped holiday.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.AllHolidayAdapter;
import com.fensaro.model.HolidayDataModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class AllHolidayClickListener implements AllHolidayAdapter.OnAllHolidayClickListener {
    final HolidayCalenderActivity activity;

    AllHolidayClickListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAllHolidayClick(HolidayDataModel.DataBean holidayBean) {
        activity.getSupportActionBar().hide();
        activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The second argument is passed as null, so only the holiday bean is supplied to the
        // detail sheet.
        activity.showDetailSheet(holidayBean,null);
    }
}
