/*
 * Hides the soft keyboard on the registration screen whenever its view is clicked, and does
 * nothing more.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class RegisterHideKeyboardClickListener implements View.OnClickListener {
    final AuthenticationRegisterUserActivity activity;

    RegisterHideKeyboardClickListener(AuthenticationRegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
    }
}
