package com.fensaro.userSummery.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

/**
 * Ties the visibility and opacity of viewBlur to the bottom sheet's movement.
 */
class BlurBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final UserSummeryDetailsActivity activity;

    BlurBottomSheetCallback(UserSummeryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Only collapsed hides the overlay. Other states leave it as onSlide last set it.
        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
        }
    }

    // Fades the blur overlay in with the sheet's slide offset
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
        // slideOffset is used directly as alpha, so an offset of 0.5 gives half opacity.
        activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);
    }
}
