/*
 * A Volley form post built from ClassRoomListFragment's fields. They are read when Volley calls
 * getParams while sending, so a change to the fragment made before then goes into the request.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;

/**
 * Form POST of the class search dialog: the words typed, the keywords picked and the category
 * chosen (its position in the category list, 0 for none), within the selected department.
 */
class ClassSearchRequest extends StringRequest {
    final ClassRoomListFragment fragment;

    ClassSearchRequest(ClassRoomListFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<>();
        // Declares the body as URL-encoded form data, matching the map from getParams.
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", fragment.userId);
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        // The stored year and department ids default to 0 when absent and are sent as text, so 12
        // becomes "12".
        params.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        params.put("department_id", String.valueOf(PrefsHelper.get("selected_dept_id", 0)));
        // Null search text or null keywords are sent as empty strings rather than left out.
        params.put("keyword", fragment.searchText == null ? "" : fragment.searchText);
        params.put("keywords", fragment.selectedClass == null ? "" : fragment.selectedClass);
        // The category slot carries the fragment's pageNumber.
        params.put("category", String.valueOf(fragment.pageNumber));
        return params;
    }
}
