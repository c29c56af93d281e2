/*
 * Hides the soft keyboard on every click of the view it is attached to, and does nothing else.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class LoginHideKeyboardClickListener implements View.OnClickListener {
    final AuthenticationLoginActivity activity;

    LoginHideKeyboardClickListener(AuthenticationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
    }
}
