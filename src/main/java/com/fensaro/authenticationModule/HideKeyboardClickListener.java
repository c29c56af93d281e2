/*
 * Click handler for the forgot-password screen that only hides the soft keyboard, using the
 * activity reference that screen exposes in its activity field.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class HideKeyboardClickListener implements View.OnClickListener {
    final AuthenticationForgotPasswordActivity activity;

    HideKeyboardClickListener(AuthenticationForgotPasswordActivity companionActivity) {
        this.activity = companionActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(this.activity.activity);
    }
}
