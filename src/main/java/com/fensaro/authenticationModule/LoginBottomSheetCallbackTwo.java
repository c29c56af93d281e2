/*
 * Drives the login page's blur overlay and input state from a bottom sheet's movement. The blur
 * appears during a slide with an alpha taken from the offset. An expanded sheet disables
 * llLoginPageContainer, and a collapsed sheet hides the blur and enables the container again.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import androidx.annotation.NonNull;

import com.fensaro.Utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class LoginBottomSheetCallbackTwo extends BottomSheetBehavior.BottomSheetCallback {
    final AuthenticationLoginActivity activity;

    LoginBottomSheetCallbackTwo(AuthenticationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // collapsed: remove the blur and re-enable the login page
        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
            AppUtils.setViewGroupEnabled(activity.llLoginPageContainer, true);
        }

        // expanded: disable the login page behind the sheet
        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
            AppUtils.setViewGroupEnabled(activity.llLoginPageContainer, false);
        }

        // When the sheet becomes hidden, only the page's input is restored; viewBlur is not
        // changed here.
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            AppUtils.setViewGroupEnabled(activity.llLoginPageContainer, true);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
        // The alpha follows the offset, for example 0.25 when the sheet is a quarter of the way
        // toward expanded.
        activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);
    }
}
