/*
 * Applies the filter on click: reloads the holiday list for the current month and year, then again
 * with empty month and year, both with the selected type ids, and then collapses the filter sheet.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class ReloadHolidayListClickListener implements View.OnClickListener {
    final HolidayCalenderActivity activity;

    ReloadHolidayListClickListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadHolidayList(activity.currentMonth, String.valueOf(activity.currentYear), activity.getSelectedTypeIds());
        activity.loadHolidayList("", "", activity.getSelectedTypeIds());
        // Peek height is left as it is, unlike FilterResetClickListener, which sets it to 0 before
        // collapsing.
        activity.filterBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
