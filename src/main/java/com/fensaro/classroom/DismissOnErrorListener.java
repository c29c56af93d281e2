/*
 * Volley error listener that only dismisses the given progress dialog when a request fails; the
 * error itself is neither inspected nor reported.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;

class DismissOnErrorListener
        implements com.android.volley.Response.ErrorListener {
    final MemberDetailActivity activity;
    final ProgressDialog progressDialog;

    DismissOnErrorListener(MemberDetailActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        progressDialog.dismiss();
    }
}
