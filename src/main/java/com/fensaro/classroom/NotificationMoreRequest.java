/*
 * Form-encoded Volley request for the next page of notifications for the stored institute, user
 * and selected year.
 */
package com.fensaro.classroom;

import android.util.Log;

import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

class NotificationMoreRequest extends com.android.volley.toolbox.StringRequest {
    final NotificationActivity activity;

    NotificationMoreRequest(NotificationActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        Map params = new HashMap<>();
        // Both ids fall back to "0" when they are missing from the preferences, and year_id falls
        // back to 0.
        params.put("institute_id", PrefsHelper.getPref("institute_id", "0"));
        params.put("institute_user_id", PrefsHelper.getPref("institute_user_id", "0"));
        // limit is the activity's page size and offset is the number of items already loaded. With
        // pageSize 20 and 40 loaded items, the request carries limit 20 and offset 40, so it
        // continues after what is shown.
        params.put("limit", "" + this.activity.pageSize);
        params.put("offset", "" + this.activity.notifications.size());
        params.put("year_id", String.valueOf(PrefsHelper.getIntPref("selected_year_id", 0)));
        Log.e(NotificationActivity.TAG, "getParams: " + params);
        return params;
    }
}
