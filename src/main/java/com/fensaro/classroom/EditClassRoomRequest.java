/*
 * Volley string request bound to an EditClassRoomActivity. It declares a form-urlencoded
 * Content-Type header and supplies no form parameters.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class EditClassRoomRequest extends StringRequest {
    final EditClassRoomActivity activity;

    EditClassRoomRequest(EditClassRoomActivity editClassRoomActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = editClassRoomActivity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // An empty map means any request body carries no fields, and the activity field is not
        // read anywhere here.
        return new HashMap();
    }
}
