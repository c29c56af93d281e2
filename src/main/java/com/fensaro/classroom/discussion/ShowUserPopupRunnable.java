/*
 * Captures one row's view holder, discussion and user info, and when run asks the fragment to
 * render the discussion's attachment into that row's attachment views, labelled with the user's
 * "user_name".
 */
package com.fensaro.classroom.discussion;

import org.json.JSONObject;

class ShowUserPopupRunnable implements Runnable {
    final DiscussionFragment.DiscussionAdapter owner;
    final JSONObject discussion;
    final JSONObject userInfo;
    final DiscussionFragment.DiscussionAdapter.ViewHolder viewHolder;

    ShowUserPopupRunnable(DiscussionFragment.DiscussionAdapter owner, DiscussionFragment.DiscussionAdapter.ViewHolder viewHolder, JSONObject discussion, JSONObject userInfo) {
        this.owner = owner;
        this.discussion = discussion;
        this.userInfo = userInfo;
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        // The attachment layout width is read when run() executes, not at construction; a view
        // that has not been laid out yet reports 0.
        owner.owner.showAttachment(
                viewHolder.attachmentNameView,
                discussion,
                viewHolder.picturePreview,
                viewHolder.thumbnailView,
                viewHolder.attachmentLayout.getWidth(),
                viewHolder.pictureNameLayout,
                userInfo.optString("user_name"));
    }
}
