/*
 * Volley error callback for the add-comment screen. On any failure it closes the progress dialog
 * if it is showing; the error itself is ignored and no message appears.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddCommentProgressErrorListener implements Response.ErrorListener {
    final ClassAddCommentActivity activity;
    final ProgressDialog dialog;

    AddCommentProgressErrorListener(ClassAddCommentActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.dialog.isShowing())
            this.dialog.dismiss();
    }
}
