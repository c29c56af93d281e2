/*
 * Volley success callback for the wishing-occasion request. It logs the response and dismisses the
 * progress dialog if one was passed. When the status is 0, it hands the response's data object to
 * populateWish.
 */
package com.fensaro.activity;

import android.app.ProgressDialog;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class WishingOccasionResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final WishingOccasionActivity activity;
    final ProgressDialog dialog;

    WishingOccasionResponseListener(WishingOccasionActivity wishingOccasionActivity, ProgressDialog progressDialog) {
        this.activity = wishingOccasionActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i(WishingOccasionActivity.TAG, "onResponse: >> " + response.toString());
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // optInt returns 0 when status is missing or not a number, so a response with no status
        // also takes this path.
        if (response.optInt("status") == 0) {
            try {
                this.activity.populateWish(new JSONObject(String.valueOf(response)).getJSONObject("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
