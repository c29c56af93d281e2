/*
 * Click listener that hides the activity's bottom sheet.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Makes the bottom sheet hideable and hides it.
 */
class AddHomeWorkSheetOpenListener implements View.OnClickListener {

    final AddHomeWorkActivity activity;

    AddHomeWorkSheetOpenListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hideable is enabled first because the bottom sheet behavior does not apply STATE_HIDDEN
        // to a sheet that is not hideable.
        activity.bottomSheetBehavior.setHideable(true);
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
