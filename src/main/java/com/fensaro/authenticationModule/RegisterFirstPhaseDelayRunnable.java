package com.fensaro.authenticationModule;

/**
 * Brings the register button back and hides its spinner a second after the first-phase reply.
 */
class RegisterFirstPhaseDelayRunnable implements Runnable {
    final RegisterFirstPhaseCallback outer;

    RegisterFirstPhaseDelayRunnable(RegisterFirstPhaseCallback callback) {
        super();
        outer = callback;
    }

    public void run() {
        outer.activity.btnRegister.setVisibility(0);
        outer.activity.progressbarRegister.setVisibility(8);
    }
}
