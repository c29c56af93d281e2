/*
 * Volley string request that sends a given user id and the activity's class id as form fields,
 * with a form-encoded content type header.
 */
package com.fensaro.discussionModule;

import java.util.HashMap;
import java.util.Map;

class MemberListUserRequest extends com.android.volley.toolbox.StringRequest {
    final MemberListActivity activity;
    final String userId;

    MemberListUserRequest(MemberListActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String userId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        HashMap params = new HashMap();
        params.put("user_id", userId);
        // The class id comes from the activity field and is read when Volley builds the body.
        // user_id is the value fixed at construction.
        params.put("class_id", activity.classId);
        return params;
    }
}
