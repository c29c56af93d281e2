package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    final InquiryDashboardActivity activity;

    BottomSheetStateCallback(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // These are the BottomSheetBehavior state codes: 3 is expanded, 4 collapsed and 5 hidden.
        // Collapsed and hidden share one handling.
        if (3 == newState) {
            this.activity.getSupportActionBar().hide();
        }
        if (4 == newState) {
            this.activity.getSupportActionBar().show();
        }
        if (5 == newState) {
            this.activity.getSupportActionBar().show();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
