/*
 * Error callback for the reload request. It logs the error and closes the progress dialog when one
 * was passed. Unlike ListErrorListener, it leaves isRequesting and the swipe-refresh spinner
 * unchanged.
 */
package com.fensaro.calenderModule.templetModule;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.VolleyError;

class ReloadErrorListener implements com.android.volley.Response.ErrorListener {
    final ProgressDialog dialog;
    final TemplateListingActivity activity;

    ReloadErrorListener(TemplateListingActivity templateListingActivity, ProgressDialog progressDialog) {
        this.activity = templateListingActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i(TemplateListingActivity.TAG, "onErrorResponse: " + error);

        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
