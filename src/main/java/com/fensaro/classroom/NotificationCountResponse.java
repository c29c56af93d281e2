/*
 * Handles a notification count reply. When the status is "0", it parses new_notification from the
 * first "info" object, stores it under notification_count and passes it to
 * ClassroomActivity.setCurrentTab.
 */
package com.fensaro.classroom;

import org.json.JSONObject;

import com.android.volley.Response;
import com.fensaro.common.ClassroomHelper;
import com.fensaro.common.NetworkUtil;

class NotificationCountResponse implements Response.Listener<String>
{

    final ClassroomActivity activity;

    NotificationCountResponse(ClassroomActivity classroomactivity)
    {
        activity = classroomactivity;
    }

    @Override
    public void onResponse(String response)
    {
        if(NetworkUtil.isValidResponse(response))
        {
            try
            {
                JSONObject jsonobject = new JSONObject(response);
                // The status is compared as a string, so a missing status gives "" and the reply
                // is ignored.
                if(jsonobject.optString("status").equalsIgnoreCase("0"))
                {
                    // For example, "5" becomes 5. An empty or non-numeric value throws
                    // NumberFormatException, and a missing "info" array falls through to the
                    // generic catch.
                    int count = Integer.parseInt(jsonobject.optJSONArray("info").optJSONObject(0).optString("new_notification"));
                    ClassroomHelper.saveInt(activity, "notification_count", count);
                    activity.setCurrentTab(count);
                    return;
                }
            }
            catch(NumberFormatException numberformatexception)
            {
                numberformatexception.printStackTrace();
                return;
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            return;
        } else
        {
            return;
        }
    }
}
