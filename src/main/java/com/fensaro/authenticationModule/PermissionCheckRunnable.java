/*
 * Runnable that requests runtime permissions on the permission activity when it runs, so the
 * request can be deferred.
 */
package com.fensaro.authenticationModule;

class PermissionCheckRunnable implements Runnable {
    final AuthenticationPermissionActivity activity;

    PermissionCheckRunnable(AuthenticationPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.requestRuntimePermissions();
    }
}
