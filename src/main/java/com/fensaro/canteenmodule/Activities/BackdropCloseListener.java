package com.fensaro.canteenmodule.Activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

/**
 * A tap on the food picture of the sheet hides the sheet and clears the dimmed background.
 */
class BackdropCloseListener implements View.OnClickListener {

    final CanteenFoodListActivity activity;

    BackdropCloseListener(CanteenFoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        activity.coordinateLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
    }
}
