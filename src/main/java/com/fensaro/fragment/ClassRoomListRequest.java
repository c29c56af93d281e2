/*
 * Volley POST request for the class room list, sent as a form-encoded body built from the owning
 * fragment and stored preferences.
 */
package com.fensaro.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.storage.prefs.PrefsHelper;

class ClassRoomListRequest extends StringRequest {
    final ClassListingFragment owner;

    ClassRoomListRequest(ClassListingFragment owner, int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
        this.owner = owner;
    }

    /**
     * Declares the body as form-encoded to match the key-value map that getParams returns.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    /**
     * Volley calls this when it builds the body, so userId and departmentId must be set on the
     * owner before the request is queued. Year defaults to "0" and institute to an empty string
     * when unset. Only role "4" adds stud_id, taken from the userId1 preference.
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", owner.userId);
        params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("department_id", owner.departmentId);
        if (PrefsHelper.get("role", "0").equalsIgnoreCase("4")) {
            params.put("stud_id", PrefsHelper.get("userId1", ""));
        }
        Log.e(ClassListingFragment.TAG, "https://server.example/api/get_class_rooms | getParams: " + params);
        return params;
    }
}
