/*
 * Keeps the playback bottom sheet open. Whenever it collapses while the activity holds at least
 * one tracking log, it is expanded again, and with no logs a collapse stays as it is.
 */
package com.fensaro.transportation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class RoutePlayBackSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    private final RoutePlayBackActivity activity;

    RoutePlayBackSheetCallback(RoutePlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View view, @BottomSheetBehavior.State int newState) {
        // keep the sheet expanded while there are tracking logs to show
        if (newState == BottomSheetBehavior.STATE_COLLAPSED && this.activity.trackingLogs.size() > 0) {
            this.activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }

}
