/*
 * Collapses the activity's bottom sheet on click, but only when it is fully expanded; with the
 * peek height set to 0 first, the collapsed sheet shows no part of itself.
 */
package com.fensaro.userSummery.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class SheetStateClickListener implements View.OnClickListener {
    final UserSummeryDetailsActivity activity;

    SheetStateClickListener(UserSummeryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            activity.bottomSheetBehavior.setPeekHeight(0);
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
