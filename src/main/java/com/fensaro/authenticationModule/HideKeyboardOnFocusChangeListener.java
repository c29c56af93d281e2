/*
 * Focus listener that hides the soft keyboard when its view gains focus and does nothing when
 * focus is lost. It behaves the same as HideKeyboardOnFocusListener.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class HideKeyboardOnFocusChangeListener implements View.OnFocusChangeListener {
    final AuthenticationForgotPasswordActivity activity;

    HideKeyboardOnFocusChangeListener(AuthenticationForgotPasswordActivity companionActivity) {
        this.activity = companionActivity;
    }

    @Override
    public void onFocusChange(View view, boolean varFocas) {
        if (varFocas) {
            AppUtils.hideKeyboard(this.activity.activity);
        }
    }
}
