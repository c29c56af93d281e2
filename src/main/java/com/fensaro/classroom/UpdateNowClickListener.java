/*
 * Volley form-encoded string request that fetches the next page of classrooms for
 * ClassRoomListFragment. Page size, offset and user come from the fragment; institute, year and
 * department come from stored preferences.
 */
package com.fensaro.classroom;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
class UpdateNowClickListener extends StringRequest {
    final ClassRoomListFragment fragment;
    /**
     * Only used in the log line; the request goes to the requestUrl given to the superclass.
     */
    final String url;

    UpdateNowClickListener(ClassRoomListFragment classListFragment, int method, String requestUrl, Response.Listener listener, Response.ErrorListener errorListener, String url) {
        super(method, requestUrl, listener, errorListener);
        this.fragment = classListFragment;
        this.url = url;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        hashMap.put("limit", this.fragment.pageSize + "");
        // Offset is the count already loaded, read when Volley builds the body: with pageSize 10
        // and 20 rooms loaded it sends limit 10 and offset 20.
        hashMap.put("offset", this.fragment.classRooms.size() + "");
        // Missing preferences fall back to an empty institute id and to year and department ids of
        // 0.
        hashMap.put("institute_id", PrefsHelper.get("institute_id", ""));
        hashMap.put("user_id", this.fragment.userId);
        hashMap.put("year_id", PrefsHelper.get("selected_year_id", 0) + "");
        hashMap.put("department_id", PrefsHelper.get("selected_dept_id", 0) + "");
        Log.e(ClassRoomListFragment.TAG, "url: " + this.url + " | params:" + hashMap);
        return hashMap;
    }
}
