package com.fensaro.leaveManagmentModule.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.school365.csi.R;

class ApplyLeaveNetworkErrorListener implements e.a.a.s.a_2 {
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
    public void a(e.a.a.x volleyError) {
        // Dismisses only if still showing, then always shows the generic network error text,
        // whatever the error holds.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        Toast.makeText(activity.activity, activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }
}
