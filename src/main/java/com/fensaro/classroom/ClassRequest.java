/*
 * Volley string request bound to a ClassRoomListFragment. It declares a form-urlencoded
 * Content-Type header and supplies no form parameters.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ClassRequest extends StringRequest {
    final ClassRoomListFragment owner;

    ClassRequest(ClassRoomListFragment classRoomListFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = classRoomListFragment;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // An empty map means any request body carries no fields, and owner is not read anywhere in
        // this class.
        return new HashMap();
    }
}
