/*
 * Resets the holiday filter: clears the selected types, classrooms and job titles and resets the
 * role, then refreshes each filter adapter, reloads the holiday lists and closes the filter sheet
 * if it is expanded.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class FilterResetClickListener implements View.OnClickListener {
    final HolidayCalenderActivity activity;

    FilterResetClickListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedTypes.clear();
        activity.selectedClassrooms.clear();
        activity.selectedJobTitles.clear();
        // 0 = classrooms and job titles
        activity.selectedRole = 0;
        activity.typeAdapter.notifyDataSetChanged();
        activity.classAdapter.notifyDataChanged();
        activity.classAdapter.collapseAllSections();
        activity.jobAdapter.notifyDataSetChanged();
        activity.roleAdapter.notifyDataSetChanged();
        // Loads twice, first with empty month and year and then for the month on screen, and both
        // loads use the now-empty type selection from getSelectedTypeIds.
        activity.loadHolidayList("", "", activity.getSelectedTypeIds());
        activity.loadHolidayList(activity.currentMonth, String.valueOf(activity.currentYear), activity.getSelectedTypeIds());
        if (activity.filterBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // A peek height of 0 takes the collapsed sheet fully off screen instead of leaving a
            // strip visible.
            activity.filterBottomSheet.setPeekHeight(0);
            activity.filterBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
