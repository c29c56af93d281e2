/*
 * Volley string request that posts a new discussion as a url-encoded form. The constructor stores
 * the class id, user id, title and description. Volley then reads them through getHeaders and
 * getParams when it sends the request.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class AddDiscussionRequest extends StringRequest {
    final ActivityAddDiscussion activity;
    final String classId;
    final String userId;
    final String title;
    final String description;

    AddDiscussionRequest(ActivityAddDiscussion activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                         String classId, String userId, String title, String description) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.classId = classId;
        this.userId = userId;
        this.title = title;
        this.description = description;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // This content type matches the body that Volley builds by encoding the map from
        // getParams.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // The four values are sent under the server's own field names; note that the description
        // goes out under the key desc.
        params.put("class_id", classId);
        params.put("user_id", userId);
        params.put("title", title);
        params.put("desc", description);
        return params;
    }
}
