/*
 * Volley error callback that only dismisses the progress dialog. It shows no message and leaves
 * the activity's isLoading flag untouched.
 */
package com.fensaro.discussionModule;

import android.app.ProgressDialog;

class MemberListDismissErrorHandler implements com.android.volley.Response.ErrorListener {
    final ProgressDialog dialog;
    final MemberListActivity activity;

    MemberListDismissErrorHandler(MemberListActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.dialog = progressDialog;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.dialog.dismiss();
    }
}
