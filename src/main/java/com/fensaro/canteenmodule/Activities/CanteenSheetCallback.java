/*
 * Reacts to bottom-sheet state changes by tinting the activity's coordinator layout. For the
 * expanded and hidden states it also posts an action-bar task to run after 100 ms. Expanded and
 * collapsed both apply the dark tint, while hidden clears it. Dragging and settling change
 * nothing, since only those three states are matched.
 */
package com.fensaro.canteenmodule.Activities;

import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class CanteenSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final CanteenMenuViewActivity activity;

    CanteenSheetCallback(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
            showDetailsSheet();
        }

        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            hideDetailsSheet();
        }

        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            hideSheet();
        }
    }

    private void showDetailsSheet() {
        activity.coordinateLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent_black));
        // The Handler is bound to the calling thread's looper, so the task runs on that same
        // thread once the 100 ms delay passes.
        new Handler().postDelayed(new ActionBarShowTask(this),100);
    }

    private void hideDetailsSheet() {
        activity.coordinateLayout.setBackgroundColor(
                activity.getResources().getColor(R.color.transparent_black));
    }

    private void hideSheet() {
        activity.coordinateLayout.setBackgroundColor(
                activity.getResources().getColor(R.color.transparent));
        new Handler().postDelayed(new ActionBarHideTask(this),100);
    }
}
