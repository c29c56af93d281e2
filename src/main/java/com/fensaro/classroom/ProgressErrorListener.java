package com.fensaro.classroom;

import android.app.ProgressDialog;

/**
 * Any request error only closes the progress dialog. No message is shown to the user.
 */
class ProgressErrorListener implements com.android.volley.Response.ErrorListener {
    final MemberDetailActivity activity;
    final ProgressDialog progressDialog;

    ProgressErrorListener(MemberDetailActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        progressDialog.dismiss();
    }
}
