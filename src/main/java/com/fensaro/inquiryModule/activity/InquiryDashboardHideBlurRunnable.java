/*
 * Runnable that hides the dashboard's calendar bottom sheet and its blur overlay, using the sheet
 * behavior and views of the activity it was given.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class InquiryDashboardHideBlurRunnable implements Runnable {
    final InquiryDashboardActivity activity;

    InquiryDashboardHideBlurRunnable(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Hideable is set before the state change because the behavior won't enter the hidden
        // state unless it is hideable.
        activity.calendarSheetBehavior.setHideable(true);
        activity.calendarSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
    }
}
