package com.fensaro.authenticationModule;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class LoginBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final AuthenticationLoginActivity activity;

    LoginBottomSheetCallback(AuthenticationLoginActivity loginActivity) {
        super();
        activity = loginActivity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Once the institute list is loaded, collapsing the sheet expands it again; before that,
        // state changes are ignored.
        if((BottomSheetBehavior.STATE_COLLAPSED == newState) && (activity.isInstituteListLoaded)) {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
