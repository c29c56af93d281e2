/*
 * Sends debounced clicks on to the forgot-password activity's onViewClicked, which picks its
 * action from the clicked view; the binding reference passed in is stored but not read here.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordSecondClickListener extends DebouncingOnClickListener {
    final AuthenticationForgotPasswordActivity_ViewBinding binding;
    final AuthenticationForgotPasswordActivity activity;

    ForgotPasswordSecondClickListener(AuthenticationForgotPasswordActivity_ViewBinding viewBinding, AuthenticationForgotPasswordActivity forgotPasswordActivity) {
        super();
        binding = viewBinding;
        activity = forgotPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
