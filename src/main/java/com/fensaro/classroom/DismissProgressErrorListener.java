/*
 * Handles a request failure for MemberDetailActivity by dismissing the progress dialog only.
 * Unlike ServerErrorListener, it shows no message and leaves the activity open.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DismissProgressErrorListener implements Response.ErrorListener
{

    final MemberDetailActivity activity;
    final ProgressDialog progressDialog;

    DismissProgressErrorListener(MemberDetailActivity memberdetailactivity, ProgressDialog progressdialog)
    {
        super();
        activity = memberdetailactivity;
        progressDialog = progressdialog;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        progressDialog.dismiss();
    }
}
