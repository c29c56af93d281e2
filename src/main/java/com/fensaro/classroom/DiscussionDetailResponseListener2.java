/*
 * Handles a reply on the discussion detail screen. It closes the progress dialog and shows the
 * content. When the server reports status 0, it reloads the discussion, from the network if one is
 * available, or else from the copy cached under discussion_detail plus the discussion id.
 */
package com.fensaro.classroom;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;
import com.fensaro.webserviceConstant.ServiceUris;

import app.storage.prefs.PrefsHelper;
import org.json.JSONException;
import org.json.JSONObject;

class DiscussionDetailResponseListener2 implements Response.Listener<String> {
    final ClassDiscussionDetailActivity activity;
    final ProgressDialog dialog;

    DiscussionDetailResponseListener2(ClassDiscussionDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        if (this.dialog.isShowing())
            this.dialog.dismiss();
        if (NetworkUtil.isNotEmpty(response)) {
            // The content becomes visible for any non-empty reply, before the JSON is parsed and
            // whatever the status turns out to be.
            this.activity.contentView.setVisibility(View.VISIBLE);
            try {
                int status = new JSONObject(response).optInt("status");
                if (status == 0) {
                    // Reload the discussion, from the server when online, else from the cache
                    String url = ServiceUris.getDiscussionDetailsUri().toString();
                    // Offline with no cached entry, nothing is reloaded and the view keeps the
                    // data it already shows.
                    if (NetworkUtil.isNetworkAvailable(this.activity.context))
                        this.activity.fetchDiscussionDetails(url);
                    else if (PrefsHelper.contains("discussion_detail" + this.activity.discussionId))
                        this.activity.populateDetails(PrefsHelper.getString("discussion_detail" + this.activity.discussionId, ""));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
