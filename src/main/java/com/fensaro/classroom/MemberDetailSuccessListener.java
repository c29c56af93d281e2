/*
 * Volley error listener for MemberDetailActivity whose handler takes no action when a request
 * fails.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;

class MemberDetailSuccessListener implements com.android.volley.Response.ErrorListener {
    final MemberDetailActivity activity;
    final ProgressDialog dialog;

    MemberDetailSuccessListener(MemberDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
