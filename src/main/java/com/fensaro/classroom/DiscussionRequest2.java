/*
 * Volley string request that posts the detail activity's discussionId and currentUserId as form
 * fields, with a form-urlencoded Content-Type header. getParams reads the two fields from the
 * activity when Volley builds the body, so the values sent are the activity's values at send time,
 * not at construction time.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DiscussionRequest2 extends StringRequest {
    final ClassDiscussionDetailActivity activity;

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap();
        params.put("discussion_id", this.activity.discussionId);
        params.put("user_id", this.activity.currentUserId);
        return params;
    }

    DiscussionRequest2(ClassDiscussionDetailActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }
}
