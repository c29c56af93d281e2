package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form POST for the category list. The body carries no fields.
 */
class CategoryRequest extends StringRequest {
    final ClassSearchController owner;

    CategoryRequest(ClassSearchController classListFragment, int i, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
        this.owner = classListFragment;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return new HashMap();
    }
}
