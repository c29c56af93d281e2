/*
 * Keeps the timeline activity's action bar in step with a bottom sheet. The bar is hidden while
 * the sheet is expanded or collapsed and shown again once the sheet is hidden.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class RemarkTimeLineSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final RemarkTimeLineActivity activity;

    /**
     * Slide progress is ignored; only settled states matter.
     */
    @Override
    public void onSlide(View view, float slideOffset) {
    }

    RemarkTimeLineSheetCallback(RemarkTimeLineActivity remarkTimeLineActivity) {
        this.activity = remarkTimeLineActivity;
    }

    /**
     * Dragging, settling and any other state leave the action bar as it is.
     */
    @Override
    public void onStateChanged(View view, int newState) {
        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
            this.activity.getSupportActionBar().hide();
        }
        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            this.activity.getSupportActionBar().hide();
        }
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            this.activity.getSupportActionBar().show();
        }
    }
}
