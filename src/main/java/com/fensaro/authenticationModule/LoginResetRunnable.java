/*
 * Runs one second after a login reply is handled. It clears isInstituteListLoaded and replaces the
 * progress bar with the login button again.
 */
package com.fensaro.authenticationModule;

import android.view.View;

class LoginResetRunnable implements Runnable {
    final LoginCallback loginCallback;

    LoginResetRunnable(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void run() {
        loginCallback.activity.isInstituteListLoaded = false;
        loginCallback.activity.btnLogin.setVisibility(View.VISIBLE);
        loginCallback.activity.progressbarLogin.setVisibility(View.GONE);
    }
}
