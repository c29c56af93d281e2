/*
 * Restores the second-phase register button and hides its progress bar.
 * RegisterSecondPhaseCallback posts it one second after a status reply.
 */
package com.fensaro.authenticationModule;

import android.view.View;

class RegisterSecondPhaseDelayRunnable implements Runnable {
    final RegisterSecondPhaseCallback outer;

    RegisterSecondPhaseDelayRunnable(RegisterSecondPhaseCallback callback) {
        super();
        outer = callback;
    }

    public void run() {
        outer.activity.btnRegisterSecondPhase.setVisibility(View.VISIBLE);
        outer.activity.progressbarRegisterSecondPhase.setVisibility(View.GONE);
    }
}
