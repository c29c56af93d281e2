/*
 * Volley error callback for the wishing-occasion request. It logs the error under the activity's
 * tag and dismisses the progress dialog it was given, if there is one.
 */
package com.fensaro.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.VolleyError;

class WishingOccasionErrorListener implements com.android.volley.Response.ErrorListener {
    final WishingOccasionActivity activity;
    final ProgressDialog dialog;

    WishingOccasionErrorListener(WishingOccasionActivity wishingOccasionActivity, ProgressDialog progressDialog) {
        this.activity = wishingOccasionActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i(WishingOccasionActivity.TAG, "onErrorResponse: "+error);
        // The dialog may be null when the request was made without one.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
