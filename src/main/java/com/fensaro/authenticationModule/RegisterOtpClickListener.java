/*
 * ButterKnife debounced click listener for the register OTP screen binding. Clicks inside the
 * debounce window are dropped, and each accepted one passes the clicked view to the activity's
 * onViewClicked.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterOtpClickListener extends DebouncingOnClickListener {
    final AuthenticationRegisterVerifyOtpActivity_ViewBinding binding;
    final AuthenticationRegisterVerifyOtpActivity target;

    RegisterOtpClickListener(AuthenticationRegisterVerifyOtpActivity_ViewBinding binding, AuthenticationRegisterVerifyOtpActivity authenticationRegisterVerifyOtpActivity) {
        this.binding = binding;
        this.target = authenticationRegisterVerifyOtpActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
