/*
 * View click handler that finishes the permission activity on any click of the view it is attached
 * to, with no confirmation step.
 */
package com.fensaro.authenticationModule;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final AuthenticationPermissionActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

    FinishOnClickListener(AuthenticationPermissionActivity authenticationPermissionActivity) {
        this.activity = authenticationPermissionActivity;
    }
}
