/*
 * A Volley string request for ClassroomActivity that sends the current user and institute ids as a
 * form-encoded body.
 */
package com.fensaro.classroom;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fensaro.common.UserSession;
import app.storage.prefs.PrefsHelper;
class ClassroomPostRequest extends StringRequest
{

    final ClassroomActivity activity;

    ClassroomPostRequest(ClassroomActivity classroomactivity, int method, String url, Response.Listener listener, 
            Response.ErrorListener errorListener)
    {
        super(method, url, listener, errorListener);
        activity = classroomactivity;
    }

    @Override
    public Map<String, String> getHeaders()
        throws AuthFailureError
    {
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }

    @Override
    protected Map<String, String> getParams()
        throws AuthFailureError
    {
        HashMap<String, String> hashmap = new HashMap<>();
        // Volley builds the body from this map. The preference value is used when present,
        // otherwise the UserSession id. A UserSession is created on every call, even when the
        // preference exists.
        hashmap.put("user_id", PrefsHelper.get("user_id", (new UserSession(activity)).getUserId()));
        // If no institute id has been stored, an empty string is sent.
        hashmap.put("i_id", PrefsHelper.get("institute_id", ""));
        return hashmap;
    }
}
