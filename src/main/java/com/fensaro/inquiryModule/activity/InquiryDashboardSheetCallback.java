/*
 * Bottom sheet callback that keeps the inquiry dashboard's blur overlay and action bar in step
 * with the sheet. Sliding fades the overlay in with the slide. Settling collapsed or hidden
 * removes the overlay. Each of the expanded, collapsed and hidden states shows the action bar.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class InquiryDashboardSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final InquiryDashboardActivity activity;

    InquiryDashboardSheetCallback(InquiryDashboardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
            activity.getSupportActionBar().show();
        }
        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            activity.getSupportActionBar().show();
            activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
        }
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            activity.getSupportActionBar().show();
            activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

        // The offset runs from 0 when collapsed to 1 when expanded, so a sheet halfway open gives
        // the overlay an alpha of 0.5.
        activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);

    }
}
