/*
 * Keeps a blur overlay and the forgot-password page container in step with the country bottom
 * sheet. While the sheet slides, the overlay is shown with alpha equal to the slide offset.
 * Expanding hides the page container, while collapsing or hiding shows it again; collapsing also
 * hides the overlay.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;
import com.fensaro.Utils.AppUtils;

class ForgotPasswordSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final AuthenticationForgotPasswordActivity activity;

    ForgotPasswordSheetCallback(AuthenticationForgotPasswordActivity forgotPasswordActivity) {
        super();
        activity = forgotPasswordActivity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
        // slideOffset goes from 0 when collapsed to 1 when expanded, so halfway gives alpha 0.5.
        activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if(BottomSheetBehavior.STATE_COLLAPSED == newState) {
            activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
            AppUtils.setViewVisible(activity.llForgotPasswordPageContainer, true);
        }

        if(BottomSheetBehavior.STATE_EXPANDED == newState) {
            AppUtils.setViewVisible(activity.llForgotPasswordPageContainer, false);
        }

        if(BottomSheetBehavior.STATE_HIDDEN != newState) {
            return;
        }

        AppUtils.setViewVisible(activity.llForgotPasswordPageContainer, true);
    }
}
