/*
 * Volley error handler for dashboard requests that only dismisses the given progress dialog. The
 * error itself is neither shown nor logged, and the fragment is not touched.
 */
package com.fensaro.classroom.Test;

import android.app.ProgressDialog;

class DialogDismissErrorListener implements com.android.volley.Response.ErrorListener {
    final TestDashboardFragment fragment;
    final ProgressDialog progressDialog;

    DialogDismissErrorListener(TestDashboardFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.progressDialog.dismiss();
    }
}
