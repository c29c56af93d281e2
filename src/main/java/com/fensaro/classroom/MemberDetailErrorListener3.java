/*
 * Volley error listener for MemberDetailActivity that only dismisses the progress dialog and shows
 * no error message.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;

class MemberDetailErrorListener3 implements com.android.volley.Response.ErrorListener {
    final MemberDetailActivity activity;
    final ProgressDialog dialog;

    MemberDetailErrorListener3(MemberDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.dialog.dismiss();
    }
}
