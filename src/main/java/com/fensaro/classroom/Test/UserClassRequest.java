/*
 * Volley string request for the dashboard that sends form-encoded parameters. user_id is taken
 * from the fragment's instituteName field, and class_id comes from prefs, defaulting to "17".
 */
package com.fensaro.classroom.Test;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
class UserClassRequest extends com.android.volley.toolbox.StringRequest {
    final TestDashboardFragment fragment;

    UserClassRequest(TestDashboardFragment fragment, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // Replaces the default headers with a single form Content-Type header. Volley calls
        // getHeaders and getParams when it sends the request, so both maps read their values at
        // send time, not at construction.
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        HashMap p = new HashMap();
        p.put("user_id", this.fragment.instituteName);
        p.put("class_id", PrefsHelper.get("class_id", "17"));
        return p;
    }
}
