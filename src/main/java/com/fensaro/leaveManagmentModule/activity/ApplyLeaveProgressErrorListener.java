package com.fensaro.leaveManagmentModule.activity;

import android.app.ProgressDialog;

/**
 * Network error listener for progress dialog dismiss.
 */
class ApplyLeaveProgressErrorListener implements com.android.volley.Response.ErrorListener {
    /** Error listener constructor. */
    ApplyLeaveProgressErrorListener(ApplyLeaveActivity applyLeaveActivity, ProgressDialog progressDialog) {
        this.activity = applyLeaveActivity;
        this.dialog = progressDialog;
    }

    /** Activity object */
    final ApplyLeaveActivity activity;
    /** Progress dialog to show. */
    final ProgressDialog dialog;

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // Dismisses only if still showing, so a late error does nothing more; no message is shown
        // to the user.
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
