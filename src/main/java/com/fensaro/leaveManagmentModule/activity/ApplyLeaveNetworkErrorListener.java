/*
 * Handles a failed apply-leave request by dismissing the progress dialog if it is still up and
 * then showing the network_error string as a short toast.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.school365.csi.R;

class ApplyLeaveNetworkErrorListener implements com.android.volley.Response.ErrorListener {
    /** Error listener constructor. */
    ApplyLeaveNetworkErrorListener(ApplyLeaveActivity applyLeaveActivity, ProgressDialog progressDialog) {
        this.activity = applyLeaveActivity;
        this.dialog = progressDialog;
    }

    /**
     * Activity reference.
     */
    final ApplyLeaveActivity activity;
    /** Progress dialog to be shown. */
    final ProgressDialog dialog;

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The toast takes the activity's activity field as its context, while the message text
        // comes from the activity's own resources.
        Toast.makeText(activity.activity, activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }
}
