/*
 * Builds a form-encoded Volley request carrying user_id and the activity's classId; the caller
 * supplies the URL, method and listeners.
 */
package com.fensaro.classroom;

import java.util.HashMap;
import java.util.Map;

class ClassMemberRemoveRequest extends com.android.volley.toolbox.StringRequest {
    final MemberDetailActivity activity;
    final String userId;

    ClassMemberRemoveRequest(MemberDetailActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String userId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // Returns only this header, so the body is sent as form data.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", this.userId);
        // classId is read when Volley asks for the params, not when the request object is created.
        params.put("class_id", this.activity.classId);
        return params;
    }
}
