/*
 * Error callback for the template list request. It logs the error and closes the progress dialog
 * when one was given. It also clears isRequesting and stops the swipe-refresh spinner.
 */
package com.fensaro.calenderModule.templetModule;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.VolleyError;

class ListErrorListener implements com.android.volley.Response.ErrorListener {
    final ProgressDialog dialog;
    final TemplateListingActivity activity;

    ListErrorListener(TemplateListingActivity templateListingActivity, ProgressDialog progressDialog) {
        this.activity = templateListingActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i(TemplateListingActivity.TAG, "onErrorResponse: " + error);

        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // Clearing isRequesting lets TemplateScrollListener ask for a page again. Without it,
        // paging would stop after the first failed request.
        activity.isRequesting = false;
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
