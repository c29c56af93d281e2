package com.fensaro.canteenmodule.Activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

/**
 * A tap on the list behind the food sheet opens a hidden sheet over a dimmed list and hides an open
 * one.
 */
class BackdropToggleListener implements View.OnClickListener {

    final CanteenFoodListActivity activity;

    BackdropToggleListener(CanteenFoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            activity.coordinateLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent_black));
        } else {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            activity.coordinateLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        }
    }
}
