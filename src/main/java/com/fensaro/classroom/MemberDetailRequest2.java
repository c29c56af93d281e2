/*
 * Volley string request that posts the activity's userId and classId as url-encoded form fields.
 * getParams reads both values from MemberDetailActivity when Volley builds the body, not at
 * construction.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class MemberDetailRequest2 extends StringRequest {
    final MemberDetailActivity activity;

    MemberDetailRequest2(MemberDetailActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The content type matches the form body that Volley encodes from getParams.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", activity.userId);
        params.put("class_id", activity.classId);
        return params;
    }
}
