package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.holidayCalendarModule.adapters.AllHolidayAdapter;
import com.fensaro.model.HolidayDataModel;

/**
 * Handles a tap on an entry in the all-holidays list of HolidayCalenderActivity.
 */
class AllHolidayClickListener implements AllHolidayAdapter.OnAllHolidayClickListener {
    final HolidayCalenderActivity activity;

    AllHolidayClickListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAllHolidayClick(HolidayDataModel.DataBean holidayBean) {
        activity.getSupportActionBar().hide();
        activity.leaveBottomSheet.setState(5);
        // The tapped holiday is passed with no week-off.
        activity.showDetailSheet(holidayBean,null);
    }
}
