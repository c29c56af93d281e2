/*
 * Success path of the admin insights request. It closes the progress dialog, logs the reply and,
 * when the reply is non-null, caches it and hands it to renderInsights.
 */
package com.fensaro.classroom.Test;

import android.util.Log;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class InsightsResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final AdminLeaderboardFragment fragment;

    InsightsResponseListener(AdminLeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        Log.i(fragment.logTag, "onResponse: " + response);
        if (response != null) {
            // Caching before rendering lets loadInsights show this same copy later when the device
            // is offline. The key uses the stored test id, with "1" as the default.
            PrefsHelper.put("test_inside" + PrefsHelper.get("test_id", "1"), response.toString());
            PrefsHelper.commit();
            fragment.renderInsights(response);
        }

    }
}
