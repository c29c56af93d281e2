/*
 * Volley string request that sends the signed-in user's id and a class id as form fields. The
 * header map replaces Volley's default headers with just the form Content-Type.
 */
package com.fensaro.classroom;

import java.util.HashMap;
import java.util.Map;

import com.fensaro.common.UserSession;

class ClassroomPostRequest2 extends com.android.volley.toolbox.StringRequest {
    final ClassroomActivity activity;
    final String classId;

    ClassroomPostRequest2(ClassroomActivity classroomActivity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, String classId) {
        super(method, url, responseListener, errorListener);
        activity = classroomActivity;
        this.classId = classId;
    }

    @Override
    public Map<String, String> getHeaders()
            throws com.android.volley.AuthFailureError {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams()
            throws com.android.volley.AuthFailureError {
        // Volley calls this when it builds the body, so the user id is read from the activity's
        // session at send time. The classId given to the constructor goes into class_id.
        Map<String, String> params = new HashMap<String, String>();
        // "user_id" is the signed-in user's id, as the class details requests send it.
        params.put("user_id", new UserSession(activity).getUserId());
        params.put("class_id", classId);
        return params;
    }


}
