/*
 * Puts the calendar screen into a locked state: hides leaveBottomSheet, disables the content and
 * app bar, and makes the filter and info toolbar actions unclickable. It also hides the action bar
 * and the create FAB.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class HideToolbarActionsRunnable implements Runnable {
    final HolidayCalenderActivity activity;

    HideToolbarActionsRunnable(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.leaveBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        com.fensaro.Utils.AppUtils.setViewEnabled(activity.nestedInclude, false);
        com.fensaro.Utils.AppUtils.setViewEnabled(activity.appBar, false);
        // Unlike the expanded branch of BottomSheetStateListener, this also makes the filter
        // action unclickable.
        activity.calendarToolbar.findViewById(R.id.action_filter).setClickable(false);
        activity.calendarToolbar.findViewById(R.id.actionInfo).setClickable(false);
        activity.getSupportActionBar().hide();
        activity.fabCreateHoliday.setVisibility(View.GONE);


    }
}
