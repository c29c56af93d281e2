/*
 * View click handler that asks the permission activity to request its runtime permissions again.
 * It triggers the same call that PermissionCheckRunnable makes.
 */
package com.fensaro.authenticationModule;

import android.view.View;

class PermissionCheckClickListener implements View.OnClickListener {
    final AuthenticationPermissionActivity activity;

    PermissionCheckClickListener(AuthenticationPermissionActivity authenticationPermissionActivity) {
        this.activity = authenticationPermissionActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.requestRuntimePermissions();
    }
}
