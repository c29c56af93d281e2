/*
 * Volley string request for creating a class that sends a form-encoded content type with an empty
 * getParams map. The body therefore carries no fields, and any data must travel in the URL passed
 * to the constructor.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CreateClassRoomRequest2 extends StringRequest {
    final CreateClassRoomActivity activity;

    CreateClassRoomRequest2(CreateClassRoomActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return new HashMap();
    }
}
