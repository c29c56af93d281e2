/*
 * Hides the soft keyboard when the attached registration view receives focus. A loss of focus is
 * passed over without any action.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class RegisterFocusListenerThree implements View.OnFocusChangeListener {
    final AuthenticationRegisterUserActivity activity;

    RegisterFocusListenerThree(AuthenticationRegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
        }
    }
}
