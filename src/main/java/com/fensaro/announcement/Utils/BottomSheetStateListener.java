package com.fensaro.announcement.Utils;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Calls dialog.dismiss() once the sheet enters the hidden state; every other state and all slide offsets
 * are ignored.
 */
class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    final AnnouncementLikeViewDialog dialog;

    BottomSheetStateListener(AnnouncementLikeViewDialog announcementLikeViewDialog) {
        this.dialog = announcementLikeViewDialog;
    }

    @Override
    public void onSlide(View sheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View sheet, int newState) {
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            dialog.dismiss();
        }
    }
}
