/*
 * Volley error callback for member detail requests. It dismisses the progress dialog it was given
 * and otherwise ignores the error, showing no message.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberDetailErrorListener implements Response.ErrorListener {
    final MemberDetailActivity activity;
    /**
     * Dialog supplied by the caller that started the request; this listener only dismisses it.
     */
    final ProgressDialog progressDialog;

    MemberDetailErrorListener(MemberDetailActivity memberDetailActivity, ProgressDialog dialog) {
        this.activity = memberDetailActivity;
        this.progressDialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.progressDialog.dismiss();
    }
}
