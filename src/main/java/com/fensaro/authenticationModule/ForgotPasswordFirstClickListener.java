/*
 * Forwards debounced clicks to the forgot-password activity's onViewClicked, which chooses the
 * action from the view it receives; the view-binding reference is kept but never read here.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPasswordFirstClickListener extends DebouncingOnClickListener {
    final AuthenticationForgotPasswordActivity_ViewBinding binding;
    final AuthenticationForgotPasswordActivity activity;

    ForgotPasswordFirstClickListener(AuthenticationForgotPasswordActivity_ViewBinding viewBinding, AuthenticationForgotPasswordActivity forgotPasswordActivity) {
        super();
        binding = viewBinding;
        activity = forgotPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
