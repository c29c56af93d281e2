/*
 * Parses a string reply to a test approval request and turns its status into a dialog on the
 * dashboard. Status 0 shows a titled notice that the request was sent for approval. Status 101
 * shows the server message alone. Any other status shows nothing. In both dialogs, OK only
 * dismisses, and Cancel is given no listener.
 */
package com.fensaro.classroom.Test;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import org.json.JSONException;
import org.json.JSONObject;

class ApprovalStatusListener implements com.android.volley.Response.Listener<String> {
    final TestDashboardFragment fragment;
    final ProgressDialog progressDialog;

    ApprovalStatusListener(TestDashboardFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        // The progress dialog closes whether or not the response passes this check.
        this.progressDialog.dismiss();
        // A reply that NetworkUtil.isValidResponse rejects produces no dialog, but the progress
        // dialog has already closed above.
        if (NetworkUtil.isValidResponse(response)) {
            try {
                JSONObject json = new JSONObject(response);
                int status = json.optInt("status");
                String msg = json.optString("msg");
                // optInt returns 0 when the status key is missing, so a reply without a status
                // takes the approval-sent branch.
                if (status == 0) {
                    (new AlertDialog.Builder(this.fragment.context))
                            .setTitle(R.string.request_sent_for_approval)
                            .setMessage(msg)
                            .setPositiveButton(
                                    this.fragment.getString(R.string.ok_upper),
                                    new ApprovalDialogClickListener(this)
                            )
                            .setNegativeButton(this.fragment.getString(R.string.cancel_upper), null)
                            .show();
                } else if (status != 1 && status == 101) {
                    (new AlertDialog.Builder(this.fragment.context))
                            .setMessage(msg)
                            .setPositiveButton(
                                    this.fragment.getString(R.string.ok_upper),
                                    new RetryDialogClickListener(this)
                            )
                            .setNegativeButton(this.fragment.getString(R.string.cancel_upper), null)
                            .show();
                }
            } catch (JSONException e1) {
                // A reply that is not valid JSON is only logged, and no dialog is shown.
                e1.printStackTrace();
            }

        }
    }
}
