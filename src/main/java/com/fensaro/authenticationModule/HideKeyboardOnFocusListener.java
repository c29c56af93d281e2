/*
 * Focus listener for the forgot-password screen. When the view gains focus the soft keyboard is
 * hidden; losing focus leaves the keyboard as it is.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class HideKeyboardOnFocusListener implements View.OnFocusChangeListener {
    final AuthenticationForgotPasswordActivity activity;

    HideKeyboardOnFocusListener(AuthenticationForgotPasswordActivity companionActivity) {
        this.activity = companionActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            AppUtils.hideKeyboard(this.activity.activity);
        }
    }
}
