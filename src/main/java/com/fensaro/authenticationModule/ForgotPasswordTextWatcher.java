/*
 * Relays every text change from a watched field to the activity's onTextChanged with the field's
 * current text. The before and after hooks do nothing. The view-binding reference is stored but
 * not read here.
 */
package com.fensaro.authenticationModule;

import android.text.Editable;
import android.text.TextWatcher;

class ForgotPasswordTextWatcher implements TextWatcher {
    final AuthenticationForgotPasswordActivity_ViewBinding binding;
    final AuthenticationForgotPasswordActivity activity;

    ForgotPasswordTextWatcher(AuthenticationForgotPasswordActivity_ViewBinding viewBinding, AuthenticationForgotPasswordActivity forgotPasswordActivity) {
        super();
        binding = viewBinding;
        activity = forgotPasswordActivity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        activity.onTextChanged(text);
    }
}
