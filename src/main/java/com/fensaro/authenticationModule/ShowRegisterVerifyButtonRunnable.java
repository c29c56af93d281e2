/*
 * Delayed restore posted by OtpRegisterCallback one second after a response with a body. It makes
 * the verify button visible again and hides the verify progress bar.
 */
package com.fensaro.authenticationModule;

import android.view.View;

class ShowRegisterVerifyButtonRunnable implements Runnable {
    final OtpRegisterCallback callback;

    ShowRegisterVerifyButtonRunnable(OtpRegisterCallback otpRegisterCallback) {
        this.callback = otpRegisterCallback;
    }

    @Override
    public void run() {
        this.callback.activity.btnVerify.setVisibility(View.VISIBLE);
        this.callback.activity.progressbarVerify.setVisibility(View.GONE);
    }
}
