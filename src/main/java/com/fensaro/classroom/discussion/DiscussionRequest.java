/*
 * A Volley string request that posts the fragment's user id as a form-encoded "institute_user_id"
 * field; the caller supplies the method, URL, response listener and error listener.
 */
package com.fensaro.classroom.discussion;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DiscussionRequest extends StringRequest {
    final DiscussionFragment owner;

    DiscussionRequest(DiscussionFragment ctx, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        owner = ctx;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley calls this while building the request body, so owner.userId is read at send time,
        // not when the request is constructed.
        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", owner.userId);
        return params;
    }
}
