/*
 * Volley string request for ClassSearchController that sends no form fields, because getParams
 * always returns an empty map, along with a form-urlencoded Content-Type header. The stored
 * fragment is never read inside this class, so callers shape the request only through the method,
 * URL and listeners they pass in.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class FormPostRequest extends StringRequest {
    final ClassSearchController fragment;

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap();
        return params;
    }

    FormPostRequest(ClassSearchController fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }
}
