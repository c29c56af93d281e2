/*
 * Volley form-encoded string request that sends edited class details. The text, type and active
 * flag are passed in; the user, class, country and city ids are read from EditClassRoomActivity
 * when Volley builds the body.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class EditClassRequest extends StringRequest {
    final EditClassRoomActivity activity;
    final String className;
    final String description;
    /**
     * Unboxed in getParams, so a null value throws NullPointerException there.
     */
    final Boolean isActive;
    final int classType;
    final String keywords;

    EditClassRequest(EditClassRoomActivity editClassRoomActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String className, String keywords, String description, int classType, Boolean isActive) {
        super(method, url, listener, errorListener);
        this.activity = editClassRoomActivity;
        this.className = className;
        this.keywords = keywords;
        this.description = description;
        this.classType = classType;
        this.isActive = isActive;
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
        hashMap.put("className", this.className);
        hashMap.put("classKeywords", this.keywords);
        hashMap.put("classDescription", this.description);
        // Numbers are turned into strings by concatenation with an empty string, so a classType of
        // 2 is sent as "2".
        hashMap.put("classType", this.classType + "");
        hashMap.put("userId", this.activity.userId);
        hashMap.put("classId", this.activity.classId);
        hashMap.put("countryId", this.activity.countryId);
        hashMap.put("cityId", this.activity.cityId + "");
        // When isActive is true the request carries is_active set to "0"; when false the key is
        // left out of the body entirely.
        if (this.isActive) {
            hashMap.put("is_active", "0");
        }
        return hashMap;
    }
}
