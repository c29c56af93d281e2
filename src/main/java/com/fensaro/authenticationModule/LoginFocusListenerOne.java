/*
 * Hides the soft keyboard each time the view it is attached to gains focus. Losing focus has no
 * effect.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class LoginFocusListenerOne implements View.OnFocusChangeListener {
    final AuthenticationLoginActivity activity;

    LoginFocusListenerOne(AuthenticationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
        }
    }
}
