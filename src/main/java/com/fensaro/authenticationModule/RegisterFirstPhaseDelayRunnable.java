/*
 * Restores the first-phase register button and hides its progress bar. It runs one second after
 * RegisterFirstPhaseCallback gets a reply.
 */
package com.fensaro.authenticationModule;

import android.view.View;

class RegisterFirstPhaseDelayRunnable implements Runnable {
    final RegisterFirstPhaseCallback outer;

    RegisterFirstPhaseDelayRunnable(RegisterFirstPhaseCallback callback) {
        super();
        outer = callback;
    }

    public void run() {
        outer.activity.btnRegister.setVisibility(View.VISIBLE);
        outer.activity.progressbarRegister.setVisibility(View.GONE);
    }
}
