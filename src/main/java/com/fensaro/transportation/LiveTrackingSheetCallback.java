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
    public void onSlide(View view, float f) {
    }

    /**
     * State 4 is the only one acted on; every other state is ignored.
     */
    @Override
    public void onStateChanged(View view, int i) {
        // expand the sheet again whenever it gets collapsed
        if (i == 4) {
            this.activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
