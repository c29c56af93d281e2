/*
 * Handles the reply to the details screen's like-count request: status 0 updates the like-count
 * text, any other status shows the server's msg as a toast.
 */
package com.fensaro.announcement;

import android.util.Log;
import android.widget.Toast;

import com.school365.csi.R;

import org.json.JSONObject;

class AnnouncementLikeCountResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final AnnouncementViewDetailsActivity activity;

    AnnouncementLikeCountResponseListener(AnnouncementViewDetailsActivity announcementViewDetailsActivity) {
        this.activity = announcementViewDetailsActivity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        Log.d("AnnouncementViewDetails", "callWebserviceAnnouncemetnList : onResponse: >> " + response.toString());
        this.activity.dismissProgress();
        // optInt returns 0 when status is absent, so such a reply counts as success.
        if (response.optInt("status") == 0) {
            // For likes 5 the text becomes 5, a space and the localized likes word; a missing
            // likes field shows 0.
            this.activity.txtCountLikes.setText(String.valueOf(response.optInt("likes")) + " " + this.activity.context.getResources().getString(R.string.likes));
            return;
        }
        Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
