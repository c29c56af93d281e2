/*
 * Handles a failed route listing request by logging the Volley error and closing the progress
 * dialog that the listing screen shows while it waits.
 */
package com.fensaro.transportation;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RouteListingErrorListener implements Response.ErrorListener {

    private final RoutePlayBackListingActivity activity;

    private final ProgressDialog dialog;

    RouteListingErrorListener(RoutePlayBackListingActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i(RoutePlayBackListingActivity.TAG, "onErrorResponse: " + error);

        // The dialog may be passed as null, in which case only the log line is written.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
