/*
 * Bottom sheet callback that hides the activity's action bar while the sheet is fully expanded and
 * shows it again once the sheet collapses or is hidden. Other states, such as dragging or
 * settling, leave the bar as it is.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Reacts to state changes of the bottom sheet.
 */
class AddHomeWorkBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final AddHomeWorkActivity activity;

    AddHomeWorkBottomSheetCallback(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
            activity.getSupportActionBar().hide();
        }

        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            activity.getSupportActionBar().show();
        }

        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            activity.getSupportActionBar().show();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
