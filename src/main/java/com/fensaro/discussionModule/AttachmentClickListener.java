/*
 * Click handler for a comment that opens only the first entry of the comment's attachements array
 * through DiscussionDetails.openAttachment. If the array is missing or empty, the click does
 * nothing.
 */
package com.fensaro.discussionModule;

import android.view.View;

import org.json.JSONObject;

class AttachmentClickListener implements View.OnClickListener {
    final DiscussionDetails.CommentAdapter adapter;
    final JSONObject comment;

    AttachmentClickListener(final DiscussionDetails.CommentAdapter CommentAdapter, JSONObject commentObject) {
        adapter = CommentAdapter;
        comment = commentObject;
    }


    @Override
    public void onClick(View v) {
        if (comment.optJSONArray("attachements") != null && comment.optJSONArray("attachements").length() > 0)
            adapter.details.openAttachment(comment.optJSONArray("attachements").optJSONObject(0));
    }
}
