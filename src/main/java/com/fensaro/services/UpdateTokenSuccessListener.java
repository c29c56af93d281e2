/*
 * Reads the status field of the token update reply and stores whether the server accepted it. Only
 * status 0 counts as updated. A missing status also yields 0 through optInt, so it too sets the
 * flag true.
 */
package com.fensaro.services;

import android.util.Log;

import com.android.volley.Response;
import com.fensaro.Utils.GlobalPreferences;

import org.json.JSONObject;

class UpdateTokenSuccessListener implements Response.Listener<JSONObject> {
    final UpdateFCMTokenService service;
    final GlobalPreferences callback;

    UpdateTokenSuccessListener(UpdateFCMTokenService service, GlobalPreferences callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject result) {
        Log.i(UpdateFCMTokenService.TAG, "onResponse: >> " + result.toString());

        if (result.optInt("status") == 0) {
            /* Token is updated */
            callback.setFcmTokenUpdated(true);
        } else {
            /*Parameters not updated in the server */
            callback.setFcmTokenUpdated(false);
        }
    }
}
