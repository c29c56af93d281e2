package com.fensaro.canteenmodule.Activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

/**
 * Keeps the list dimmed while the food sheet is open (expanded or collapsed) and clears it once the
 * sheet is hidden.
 */
class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

    final CanteenFoodListActivity activity;

    BottomSheetStateListener(CanteenFoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.coordinateLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent_black));
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.coordinateLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
