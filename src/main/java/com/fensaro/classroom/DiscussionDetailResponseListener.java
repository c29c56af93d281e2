/*
 * Handles a discussion detail response. The loading bar is hidden on every call, and the content
 * is shown for any non-empty response. For status 0 the raw JSON is cached under a key for that
 * discussion and then handed to populateDetails.
 */
package com.fensaro.classroom;

import android.view.View;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class DiscussionDetailResponseListener implements Response.Listener<String> {
    final ClassDiscussionDetailActivity activity;

    DiscussionDetailResponseListener(ClassDiscussionDetailActivity classDiscussionDetailActivity) {
        this.activity = classDiscussionDetailActivity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.loadingBar.setVisibility(View.GONE);
        if (NetworkUtil.isNotEmpty(response)) {
            // Content becomes visible even when the status is not 0 or the body is not JSON.
            this.activity.contentView.setVisibility(View.VISIBLE);
            try {
                if (new JSONObject(response).optInt("status") == 0) {
                    // The cache key joins the prefix with discussionId, so id 42 gives
                    // discussion_detail42.
                    PrefsHelper.put("discussion_detail" + this.activity.discussionId, response);
                    PrefsHelper.commit();
                    this.activity.populateDetails(response);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
