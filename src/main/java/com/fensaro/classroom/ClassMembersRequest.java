/*
 * A Volley string request that posts the member detail activity's user ID and class ID as form
 * fields. It keeps the activity so that getParams reads userId and classId when Volley builds the
 * body, not when the request is constructed.
 */
package com.fensaro.classroom;

import java.util.HashMap;
import java.util.Map;

class ClassMembersRequest extends com.android.volley.toolbox.StringRequest {
    final MemberDetailActivity activity;

    ClassMembersRequest(MemberDetailActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // Declares the form encoding that Volley uses to encode the map returned by getParams.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", activity.userId);
        params.put("class_id", activity.classId);
        return params;
    }
}
