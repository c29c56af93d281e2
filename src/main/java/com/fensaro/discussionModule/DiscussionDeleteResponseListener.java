/*
 * Handles the server reply for deleting a discussion. It closes the progress dialog and, on
 * success, shows the server message and leaves the details screen.
 */
package com.fensaro.discussionModule;

import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class DiscussionDeleteResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final DiscussionDetails details;

    DiscussionDeleteResponseListener(DiscussionDetails details) {
        this.details = details;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();

        if (response != null) {
            // A null reply or a status other than 0 keeps the screen open and shows no message.
            if (response.optInt("status") == 0) {
                Toast.makeText(details, response.optString("msg"), Toast.LENGTH_SHORT).show();
                details.finish();
            }
        }
    }
}
