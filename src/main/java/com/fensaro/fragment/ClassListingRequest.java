/*
 * Class-list POST whose form body is built by getParams when Volley sends it. It reads the owner's
 * userId and departmentId at that moment, plus institute and year from preferences.
 */
package com.fensaro.fragment;

import android.util.Log;

import app.storage.prefs.PrefsHelper;
import java.util.HashMap;
import java.util.Map;

class ClassListingRequest extends com.android.volley.toolbox.StringRequest {

    final ClassListingFragment2 owner;

    ClassListingRequest(ClassListingFragment2 owner, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // Declares form encoding to match the key-value body from getParams.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        Map<String, String> map = new HashMap<String, String>();
        // Fixed window of limit 100 and offset 0; this code requests no other page.
        map.put("limit", "100");
        map.put("offset", "0");
        map.put("institute_id", PrefsHelper.getString("institute_id", ""));
        map.put("user_id", owner.userId);
        // A missing year preference is sent as "0".
        map.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
        map.put("department_id", owner.departmentId);
        Log.e(ClassListingFragment2.TAG, "url:https://school-portal.example/api/view_class | Params: " + map);
        return map;
    }
}
