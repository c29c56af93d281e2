/*
 * Volley string request used by the add-material screen. Its headers consist only of the
 * URL-encoded form Content-Type. getParams returns an empty map, so Volley's default body carries
 * no form fields.
 */
package com.fensaro.classroom.materialstore;

import java.util.HashMap;
import java.util.Map;

class FormPostRequest extends com.android.volley.toolbox.StringRequest {
    final MaterialAddFragment fragment;

    FormPostRequest(MaterialAddFragment materialAddFragment, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        fragment = materialAddFragment;
    }

    // request headers: the body is sent as a URL-encoded form
    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    // form parameters: none
    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        return new HashMap<>();
    }
}
