/*
 * Reacts to bottom sheet state changes on the remarks list screen by hiding or showing the action
 * bar and the create-remark button. States other than expanded, collapsed and hidden, such as
 * dragging or settling, change nothing.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Handles bottom sheet slide and state changes.
 */
class RemarksListBottomSheetCallback
        extends BottomSheetBehavior.BottomSheetCallback {

    final RemarksListFacultyAdminActivity activity;

    RemarksListBottomSheetCallback(
            RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {

        // Expanded and collapsed are handled the same way: whenever the sheet stays on screen, the
        // action bar and the floating button are hidden.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            activity.getSupportActionBar().hide();
            activity.floatingCreateRemarks.setVisibility(View.GONE);
        }

        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.getSupportActionBar().hide();
            activity.floatingCreateRemarks.setVisibility(View.GONE);
        }

        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.getSupportActionBar().show();
            // The button reappears only when the sheet is hidden and getAddRemarkPermission()
            // returns 1. For any other value it stays gone, while the action bar is shown
            // regardless.
            if (activity.userSession.getAddRemarkPermission() == 1) {
                activity.floatingCreateRemarks.setVisibility(View.VISIBLE);
            }
        }
    }
}
