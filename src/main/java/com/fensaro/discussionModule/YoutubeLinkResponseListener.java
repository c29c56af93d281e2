/*
 * Handles the server reply for adding a YouTube link. It logs the reply and shows its message. On
 * success it returns RESULT_OK and closes the screen.
 */
package com.fensaro.discussionModule;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class YoutubeLinkResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final AddYoutubeVideoLinkActivity activity;

    YoutubeLinkResponseListener(AddYoutubeVideoLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        Log.i(AddYoutubeVideoLinkActivity.TAG, "onResponse: >> " + response.toString());
        // The message is shown whatever the status, so failures also show the server's text.
        Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
        // Only status 0 closes the screen. For any other status the user stays on the screen to
        // retry.
        if (response.optInt("status") == 0) {
            // The returned intent carries no extras, so the caller gets only the OK result code.
            Intent returnIntent = new Intent();
            this.activity.setResult(Activity.RESULT_OK, returnIntent);
            this.activity.finish();
        }
    }
}
