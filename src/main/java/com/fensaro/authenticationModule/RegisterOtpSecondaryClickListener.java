/*
 * Second debounced click listener from the register OTP binding, with the same behavior as
 * RegisterOtpClickListener. Accepted clicks hand the clicked view to the activity's onViewClicked,
 * which can use it to tell the bound views apart.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterOtpSecondaryClickListener extends DebouncingOnClickListener {
    final AuthenticationRegisterVerifyOtpActivity_ViewBinding binding;
    final AuthenticationRegisterVerifyOtpActivity target;

    RegisterOtpSecondaryClickListener(AuthenticationRegisterVerifyOtpActivity_ViewBinding binding, AuthenticationRegisterVerifyOtpActivity authenticationRegisterVerifyOtpActivity) {
        this.binding = binding;
        this.target = authenticationRegisterVerifyOtpActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
