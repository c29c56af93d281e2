/*
 * Runs on each global layout of the register screen. It reads the root and coordinator heights and
 * converts 200 dp to pixels through AuthenticationRegisterUserActivity.dpToPx.
 */
package com.fensaro.authenticationModule;

import android.view.ViewTreeObserver;

class RegisterUserLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AuthenticationRegisterUserActivity activity;

    RegisterUserLayoutListener(AuthenticationRegisterUserActivity registerUserActivity) {
        super();
        activity = registerUserActivity;
    }

    public void onGlobalLayout() {
        // The measured heights and converted size are not used
        activity.coordinatorLayout.getRootView().getHeight();
        activity.coordinatorLayout.getHeight();
        AuthenticationRegisterUserActivity.dpToPx(activity.context, 200.0f);
    }
}
