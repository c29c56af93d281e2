/*
 * Hides the soft keyboard each time its registration view gains focus. When focus leaves the view,
 * nothing happens.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class RegisterFocusListenerTwo implements View.OnFocusChangeListener {
    final AuthenticationRegisterUserActivity activity;

    RegisterFocusListenerTwo(AuthenticationRegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
        }
    }
}
