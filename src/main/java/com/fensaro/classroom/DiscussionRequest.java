/*
 * Volley string request that posts a discussion id and the activity's current user id as form
 * fields. Volley calls getParams when it builds the body, so currentUserId is read when the
 * request is sent, not when it is constructed.
 */
package com.fensaro.classroom;

import java.util.HashMap;
import java.util.Map;

class DiscussionRequest extends com.android.volley.toolbox.StringRequest {
    final ClassDiscussionDetailActivity activity;
    final String discussionId;

    DiscussionRequest(ClassDiscussionDetailActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String discussionId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.discussionId = discussionId;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // This map becomes the request's full header set; only the content type is sent, matching
        // the form-encoded body.
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("discussion_id", this.discussionId);
        params.put("user_id", this.activity.currentUserId);
        return params;
    }
}
