/*
 * Long-press handler that asks DiscussionDetails to confirm deletion of the comment at the stored
 * adapter position, passing false as the last flag.
 */
package com.fensaro.discussionModule;

import android.view.View;

class AttachmentLongClickListener implements View.OnLongClickListener {
    final DiscussionDetails.CommentAdapter adapter;
    final int position;

    AttachmentLongClickListener(final DiscussionDetails.CommentAdapter CommentAdapter, int itemPosition) {
        adapter = CommentAdapter;
        position = itemPosition;
    }


    @Override
    public boolean onLongClick(View v) {
        adapter.details.confirmDeleteComment(adapter, adapter.activity, adapter.comments.optJSONObject(position), false);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
