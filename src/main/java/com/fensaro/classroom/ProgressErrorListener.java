package com.fensaro.classroom;

import android.app.ProgressDialog;

import com.fensaro.common.utils.CommonUtils;

/**
 * Any request error closes the progress dialog and shows the no-internet or server-error toast.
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
        CommonUtils.show404Error(error, activity);
    }
}
