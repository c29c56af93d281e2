/*
 * Volley string request that posts a new comment as form fields. It reads the ids from its
 * activity when Volley asks for the body, and the comment text is fixed when the request is built.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddCommentRequest extends StringRequest {
    final ClassAddCommentActivity activity;
    final String commentText;

    AddCommentRequest(ClassAddCommentActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String commentText) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.commentText = commentText;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap headers = new HashMap();
        // Declares the form encoding that Volley uses for the getParams map.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // The ids are read from the activity when Volley builds the body, not at construction, so
        // the values current at send time are used.
        HashMap params = new HashMap();
        params.put("discussion_id", this.activity.classId);
        params.put("user_id", this.activity.userId);
        params.put("text", this.commentText);
        return params;
    }
}
