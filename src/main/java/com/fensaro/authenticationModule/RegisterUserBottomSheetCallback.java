/*
 * Keeps a blur overlay and the register page container in step with the country bottom sheet.
 * While the sheet slides, the overlay's alpha follows the slide offset. Expanding hides the page,
 * while collapsing or hiding shows it again; collapsing also hides the overlay.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;
import com.fensaro.Utils.AppUtils;

class RegisterUserBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final AuthenticationRegisterUserActivity activity;

    RegisterUserBottomSheetCallback(AuthenticationRegisterUserActivity registerUserActivity) {
        super();
        activity = registerUserActivity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        activity.findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
        // slideOffset is 0 when collapsed and 1 when expanded, so the overlay fades in as the
        // sheet rises.
        activity.findViewById(R.id.viewBlur).setAlpha(slideOffset);
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if(BottomSheetBehavior.STATE_COLLAPSED == newState) {
            activity.findViewById(R.id.viewBlur).setVisibility(View.GONE);
            AppUtils.setViewVisible(activity.llRegisterPageContainer, true);
        }

        if(BottomSheetBehavior.STATE_EXPANDED == newState) {
            AppUtils.setViewVisible(activity.llRegisterPageContainer, false);
        }

        if(BottomSheetBehavior.STATE_HIDDEN != newState) {
            return;
        }

        AppUtils.setViewVisible(activity.llRegisterPageContainer, true);
    }
}
