/*
 * Bridges bottom sheet state changes to the dashboard's action bar: the bar hides while the sheet
 * is fully expanded and returns when the sheet collapses or is hidden.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    final InquiryDashboardActivity activity;

    BottomSheetStateCallback(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    /**
     * Dragging, settling and other intermediate states match no branch, so they leave the bar as
     * it is.
     */
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Collapsed and hidden share one handling.
        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
            this.activity.getSupportActionBar().hide();
        }
        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            this.activity.getSupportActionBar().show();
        }
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            this.activity.getSupportActionBar().show();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
