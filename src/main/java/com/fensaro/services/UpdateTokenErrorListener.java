/*
 * Records that the FCM token update did not reach the server by setting the preference flag to
 * false on any Volley error.
 */
package com.fensaro.services;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.Utils.GlobalPreferences;

class UpdateTokenErrorListener implements Response.ErrorListener {
    final UpdateFCMTokenService service;
    final GlobalPreferences callback;

    UpdateTokenErrorListener(UpdateFCMTokenService service, GlobalPreferences callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i(UpdateFCMTokenService.TAG, "onErrorResponse: " + error);
        callback.setFcmTokenUpdated(false);
    }
}
