/*
 * Volley string request that asks for the first page of classes in one department. It builds its
 * form fields from the fragment's page size and user id, plus the institute and selected school
 * year stored in preferences.
 */
package com.fensaro.classroom;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
class ClassListByDepartmentRequest extends StringRequest {
    final String departmentId;
    final ClassRoomListFragment owner;
    final String url;

    /**
     * requestUrl is the address Volley calls; url is kept only for the log line in getParams.
     */
    ClassListByDepartmentRequest(ClassRoomListFragment owner, int method, String requestUrl, Response.Listener listener, Response.ErrorListener errorListener, String departmentId, String url) {
        super(method, requestUrl, listener, errorListener);
        this.owner = owner;
        this.departmentId = departmentId;
        this.url = url;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        HashMap params = new HashMap();
        params.put("limit", this.owner.pageSize + "");
        // Offset is fixed at 0, so this request returns only the first page of up to pageSize
        // rows, for example rows 0 to 19 when pageSize is 20.
        params.put("offset", "0");
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("user_id", this.owner.userId);
        // When nothing is stored, the year is sent as 0 and the institute as an empty string.
        params.put("year_id", PrefsHelper.getInt("selected_year_id", 0) + "");
        params.put("department_id", this.departmentId);
        Log.e(ClassRoomListFragment.TAG, "url:" + this.url + " | Params: " + params);
        return params;
    }
}
