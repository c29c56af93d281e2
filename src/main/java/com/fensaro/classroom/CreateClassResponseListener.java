/*
 * Reads the create-class reply. On status 0 it closes the activity and shows the server's msg; for
 * any other status it shows msg and leaves the screen open.
 */
package com.fensaro.classroom;

import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CreateClassResponseListener implements Response.Listener<String> {
    final CreateClassRoomActivity activity;

    CreateClassResponseListener(CreateClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (NetworkUtil.isNotEmpty(response))
            try {
                JSONObject json = new JSONObject(response);
                // A missing status reads as 0 and a missing msg as an empty string, so such a
                // reply counts as success and shows a blank toast.
                int status = json.optInt("status");
                String message = json.optString("msg");
                if (status == 0) {
                    this.activity.finish();
                    Toast.makeText(this.activity, "" + message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.activity, "" + message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

    }
}
