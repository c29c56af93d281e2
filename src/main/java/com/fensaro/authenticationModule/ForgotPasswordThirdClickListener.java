/*
 * Passes debounced clicks to the forgot-password activity's onViewClicked, where the clicked view
 * decides the action; the view-binding reference given to the constructor is held but not read
 * here.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordThirdClickListener extends DebouncingOnClickListener {
    final AuthenticationForgotPasswordActivity_ViewBinding binding;
    final AuthenticationForgotPasswordActivity activity;

    ForgotPasswordThirdClickListener(AuthenticationForgotPasswordActivity_ViewBinding viewBinding, AuthenticationForgotPasswordActivity forgotPasswordActivity) {
        super();
        binding = viewBinding;
        activity = forgotPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
