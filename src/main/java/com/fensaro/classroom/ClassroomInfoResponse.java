/*
 * Handles a classroom info reply. When the response passes NetworkUtil's check and its status is
 * 0, it passes the first "info" object to ClassroomActivity.handleNotificationData together with
 * the name captured at construction.
 */
package com.fensaro.classroom;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;

class ClassroomInfoResponse implements Response.Listener<String>
{

    final ClassroomActivity activity;
    final String name;

    ClassroomInfoResponse(ClassroomActivity classroomactivity, String s)
    {
        super();
        activity = classroomactivity;
        name = s;
    }

    @Override
    public void onResponse(String response)
    {
        if(NetworkUtil.isValidResponse(response))
        {
            try
            {
                JSONObject jsonobject = new JSONObject(response);
                // optInt returns 0 when "status" is absent or not numeric, so such a reply also
                // takes this path.
                if(jsonobject.optInt("status") == 0)
                {
                    // If "info" is an empty array, getJSONObject(0) throws a JSONException, which
                    // the catch below logs.
                    jsonobject = jsonobject.optJSONArray("info").getJSONObject(0);
                    activity.handleNotificationData(jsonobject, name);
                    return;
                }
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
            return;
        } else
        {
            return;
        }
    }
}
