/*
 * Handles the server reply for a comment fetch. It always closes the progress dialog.
 */
package com.fensaro.discussionModule;

import org.json.JSONArray;
import org.json.JSONObject;

import com.fensaro.common.utils.CommonUtils;

/**
 * Response listener that puts the received comments into the comment adapter
 */
class CommentsResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final DiscussionDetails details;
    final DiscussionDetails.CommentAdapter adapter;

    CommentsResponseListener(DiscussionDetails details, DiscussionDetails.CommentAdapter adapter) {
        this.details = details;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        if (response != null) {
            // Only status 0 changes the list. A null reply or any other status leaves the adapter
            // as it was.
            if (response.optInt("status") == 0) {
                if (response.has("comments") && response.optJSONArray("comments").length() > 0) {
                    adapter.replaceItems(response.optJSONArray("comments"));
                } else {
                    // A successful reply with no comments clears the list, so stale comments are
                    // not kept.
                    adapter.replaceItems(new JSONArray());
                }
            }
        }
    }
}
