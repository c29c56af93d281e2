/*
 * Volley string request for the classroom list of one department. getParams builds the form from
 * PrefsHelper when Volley sends the request, so it uses the year, institute and role stored at
 * send time rather than at construction.
 */
package com.fensaro.classroom;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.storage.prefs.PrefsHelper;
import java.util.HashMap;
import java.util.Map;

final class ClassRoomsRequest extends StringRequest {
    final ClassSearchController owner;
    final String departmentId;

    ClassRoomsRequest(ClassSearchController owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String departmentId) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.departmentId = departmentId;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        // user_id carries the owner's sessionKey, read at send time.
        params.put("user_id", owner.sessionKey);
        // Falls back to year 0 when no year has been selected; the value is sent as a string.
        params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("department_id", departmentId);
        String role = PrefsHelper.get("role", "0");
        // Role 4 adds stud_id from the userId1 preference. Any other role, including the default 0
        // when no role is stored, sends no stud_id.
        if (role.equalsIgnoreCase("4")) {
            params.put("stud_id", PrefsHelper.get("userId1", ""));
        }
        // Logs the endpoint and the full parameter map at error level on every send.
        Log.e(ClassSearchController.TAG, "https://classroom.example/api/get_class_rooms | getParams: " + params);
        return params;
    }
}
