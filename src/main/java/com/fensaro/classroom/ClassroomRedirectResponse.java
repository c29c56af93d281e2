/*
 * Handles the reply to a MemberDetailActivity request. A status of 0 replaces the screen with
 * ClassroomActivity, and any other status shows the server's "msg" as a toast.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;

class ClassroomRedirectResponse implements Response.Listener<String>
{

    final MemberDetailActivity activity;
    final ProgressDialog progressDialog;

    ClassroomRedirectResponse(MemberDetailActivity memberdetailactivity, ProgressDialog progressdialog)
    {
        super();
        activity = memberdetailactivity;
        progressDialog = progressdialog;
    }

    @Override
    public void onResponse(String s)
    {
        // Any response dismisses the progress dialog here.
        progressDialog.dismiss();
        // If the response fails NetworkUtil's check, nothing else happens after the dialog closes.
        if(NetworkUtil.isValidResponse(s))
        {
            try
            {
                JSONObject jsonobject = new JSONObject(s);
                // A missing or non-numeric status reads as 0 and leads to the redirect.
                int i = jsonobject.optInt("status");
                s = jsonobject.optString("msg");
                // A nonzero status leaves the user on this screen and shows the message.
                if(i == 0)
                {
                    Intent intent = new Intent(activity.context, ClassroomActivity.class);
                    activity.startActivity(intent);
                    // Finishing the activity removes this screen from the back stack, so pressing
                    // Back from ClassroomActivity does not return here.
                    activity.finish();
                    return;
                }
                Toast.makeText(activity.context, s, Toast.LENGTH_SHORT).show();
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                return;
            }
        }
    }
}
