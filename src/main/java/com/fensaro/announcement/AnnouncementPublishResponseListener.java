/*
 * Handles the reply to publishing an announcement. Status 0 posts an upload-completed
 * notification, shows a published toast and closes the add-announcement screen; any other status
 * posts a failure notification and shows the server's msg, leaving the screen open.
 */
package com.fensaro.announcement;

import android.util.Log;
import android.widget.Toast;

import com.school365.csi.R;

import org.json.JSONObject;

class AnnouncementPublishResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final AddAnnouncementActivity activity;

    AnnouncementPublishResponseListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        this.activity.dismissProgress();
        Log.d("AddAnnouncementActivity", "callWebserviceAnnouncementPublish : onResponse: >> " + response.toString());
        // optInt reads a missing status as 0, which takes the success path.
        if (response.optInt("status") == 0) {
            // Id 8001 is the same id the upload progress updates use.
            AddAnnouncementActivity.showUploadNotification(this.activity.getApplicationContext(), 8001, "Announcement", "Upload completed");
            Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.announcement_published), Toast.LENGTH_SHORT).show();
            this.activity.finish();
            return;
        }
        AddAnnouncementActivity.showUploadNotification(this.activity.getApplicationContext(), 8001, this.activity.getResources().getString(R.string.announcement), "Upload Filed");
        Toast.makeText(this.activity.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
