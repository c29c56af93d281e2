/*
 * Volley error handler for ClassDiscussionDetailActivity that closes the given progress dialog and
 * otherwise drops the error, with no message to the user.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DismissDialogListener7 implements Response.ErrorListener {
    final ClassDiscussionDetailActivity activity;
    final ProgressDialog dialog;

    DismissDialogListener7(ClassDiscussionDetailActivity classDiscussionDetailActivity, ProgressDialog progressDialog) {
        this.activity = classDiscussionDetailActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The isShowing check skips a dialog that is already closed.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
