/*
 * Delayed restore posted by RegisterUserCallback one second after a response with a body. It makes
 * the verify button visible again and hides the progress bar.
 */
package com.fensaro.authenticationModule;

import android.view.View;

class ShowRegisterOtpButtonRunnable implements Runnable {
    final RegisterUserCallback callback;

    ShowRegisterOtpButtonRunnable(RegisterUserCallback registerUserCallback) {
        this.callback = registerUserCallback;
    }

    @Override
    public void run() {
        this.callback.activity.btnVerify.setVisibility(View.VISIBLE);
        this.callback.activity.progressbarVerify.setVisibility(View.GONE);
    }
}
