package com.fensaro.transportation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Attached to LiveTrackingActivity's bottom sheet. It reacts only to state changes.
 */
class LiveTrackingSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final LiveTrackingActivity activity;

    LiveTrackingSheetCallback(LiveTrackingActivity liveTrackingActivity) {
        this.activity = liveTrackingActivity;
    }

    /**
     * Dragging needs no handling; only the settled state matters.
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    /**
     * Collapsed is the only state acted on; every other state is ignored.
     */
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // expand the sheet again whenever it gets collapsed
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            this.activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
