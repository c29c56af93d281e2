/*
 * Reacts to a bottom sheet on HolidayCalenderActivity by switching a blur overlay, the activity's
 * leaveBottomSheet, the enablement of the content and app bar, the info action, the action bar and
 * the create FAB. While the sheet is dragged, onSlide tracks the drag with the blur, and
 * onStateChanged sets the screen to match the state the sheet settles in.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

/**
 * Keeps the activity because every branch reads and writes its package-visible views and fields
 * directly.
 */
class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    final HolidayCalenderActivity activity;

    BottomSheetStateListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View view, int i) {
        // Collapsed hides the blur and restores interaction, the action bar and the
        // info action.
        if (BottomSheetBehavior.STATE_COLLAPSED == i) {
            activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
            activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            com.fensaro.Utils.AppUtils.setViewEnabled(activity.nestedInclude, true);
            com.fensaro.Utils.AppUtils.setViewEnabled(activity.appBar, true);
            activity.calendarToolbar.findViewById(R.id.actionInfo).setClickable(true);
            activity.getSupportActionBar().show();

            // When holidayData is null the FAB keeps whatever visibility it had; otherwise it
            // shows only if the data grants holiday create rights.
            if (activity.holidayData != null) {
                if (activity.holidayData.isHoliday_create_rights()) {
                    activity.fabCreateHoliday.setVisibility(View.VISIBLE);
                } else {
                    activity.fabCreateHoliday.setVisibility(View.GONE);
                }
            }
        }

        // Expanded hides leaveBottomSheet and locks everything behind it. The FAB
        // hides whatever the rights.
        if (BottomSheetBehavior.STATE_EXPANDED == i) {
            activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            com.fensaro.Utils.AppUtils.setViewEnabled(activity.nestedInclude, false);
            com.fensaro.Utils.AppUtils.setViewEnabled(activity.appBar, false);
            activity.calendarToolbar.findViewById(R.id.actionInfo).setClickable(false);
            activity.getSupportActionBar().hide();
            activity.fabCreateHoliday.setVisibility(View.GONE);
        }

        // Hidden shows the action bar and returns the sheet to collapsed. Content
        // and app bar enablement are left unchanged.
        if (BottomSheetBehavior.STATE_HIDDEN == i) {
            activity.getSupportActionBar().show();
            activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

            if (activity.holidayData != null) {
                if (activity.holidayData.isHoliday_create_rights()) {
                    activity.fabCreateHoliday.setVisibility(View.VISIBLE);
                } else {
                    activity.fabCreateHoliday.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        // slideOffset runs from 0 when collapsed to 1 when expanded, so a half-open sheet gives a
        // half-opaque blur. Every slide makes the blur visible, and only the collapsed branch
        // hides it again.
        activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);


    }
}
