/*
 * A Volley string request for MemberDetailActivity that sends user_id and class_id as a
 * form-encoded body.
 */
package com.fensaro.classroom;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class MemberDetailPostRequest extends StringRequest
{

    final MemberDetailActivity activity;

    MemberDetailPostRequest(MemberDetailActivity memberdetailactivity, int method, String url, Response.Listener listener, 
            Response.ErrorListener errorListener)
    {
        super(method, url, listener, errorListener);
        activity = memberdetailactivity;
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
        // The activity's userId and classId fields are read when Volley asks for the body, not
        // when the request is constructed, so later changes to those fields are sent.
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("user_id", activity.userId);
        hashmap.put("class_id", activity.classId);
        return hashmap;
    }
}
