/*
 * Click handler that retries a stored comment upload. It marks the row as in progress, then looks
 * for a preference saved under "Comment" plus the comment's ext_key; for example, ext_key 42 gives
 * "Comment42". If that preference exists, it parses it and passes its check, text, ext_key and
 * file values to uploadComment.
 */
package com.fensaro.discussionModule;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class CommentClickListener implements View.OnClickListener {
    final DiscussionDetails.CommentAdapter adapter;
    final JSONObject comment;
    final int position;

    CommentClickListener(final DiscussionDetails.CommentAdapter CommentAdapter, int itemPosition, JSONObject commentObject) {
        adapter = CommentAdapter;
        position = itemPosition;
        comment = commentObject;
    }


    @Override
    public void onClick(View v) {
        try {
            // The row is marked in progress even when no saved entry exists or the saved JSON
            // fails to parse; a parse failure is only printed.
            adapter.setItemInProgress(position);
            if (PrefsHelper.contains("Comment" + comment.optString("ext_key"))) {
                JSONObject comments = new JSONObject(PrefsHelper.get("Comment" + comment.optString("ext_key"), ""));
                adapter.details.uploadComment(Boolean.valueOf(comments.optBoolean("check")), comments.optString("text"), comments.optString("ext_key"), comments.optString("file"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
