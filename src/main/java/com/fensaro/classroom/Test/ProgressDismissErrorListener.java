/*
 * Error handler for TestFragment requests. It closes the progress dialog only while the fragment
 * is attached, not being removed and the dialog is still showing; otherwise it does nothing.
 */
package com.fensaro.classroom.Test;

import android.app.ProgressDialog;

class ProgressDismissErrorListener implements com.android.volley.Response.ErrorListener {
    final TestFragment fragment;
    final ProgressDialog progressDialog;

    ProgressDismissErrorListener(TestFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (this.fragment.isAdded() && !this.fragment.isRemoving() && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

    }
}
