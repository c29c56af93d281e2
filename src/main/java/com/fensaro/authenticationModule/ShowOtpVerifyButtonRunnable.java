/*
 * Delayed restore posted by OtpVerifyCallback one second after any non-null response. It shows the
 * verify button again and hides its progress bar on the same activity.
 */
package com.fensaro.authenticationModule;

import android.view.View;

class ShowOtpVerifyButtonRunnable implements Runnable {
    final OtpVerifyCallback callback;

    ShowOtpVerifyButtonRunnable(OtpVerifyCallback otpVerifyCallback) {
        this.callback = otpVerifyCallback;
    }

    @Override
    public void run() {
        this.callback.activity.btnVerify.setVisibility(View.VISIBLE);
        this.callback.activity.progressbarVerify.setVisibility(View.GONE);
    }
}
