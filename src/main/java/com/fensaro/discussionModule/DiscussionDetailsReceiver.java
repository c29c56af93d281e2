/*
 * Applies live updates to an open discussion. The broadcast's "type" extra chooses the update.
 * "codc" adds a new comment, "ld" changes the like count, and any other type updates the thanks
 * state of one comment. The work is wrapped in a wake lock, and the comment input and emoji popup
 * are put back afterwards.
 */
package com.fensaro.discussionModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.school365.csi.R;
import com.fensaro.webserviceConstant.WakeLockHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Broadcast receiver for new comments, like changes and thanks updates of a discussion
 */
class DiscussionDetailsReceiver extends BroadcastReceiver {

    final DiscussionDetails details;

    DiscussionDetailsReceiver(DiscussionDetails details) {
        this.details = details;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The catch below handles every Exception, so the release at the end is still reached when
        // an update fails.
        WakeLockHelper.acquireWakeLock(context);
        // This is read before the comment input takes focus. If the popup was showing, it is
        // shown again and the smile icon is reset at the end.
        Boolean showEmoji = details.emojiPopup.isShowing();
        try {
            // A missing "type" extra makes this throw a NullPointerException. The catch handles
            // it, and the focus and emoji steps are skipped.
            if (intent.getStringExtra("type").equalsIgnoreCase("codc")) {
                details.playCommentSound(false);
                JSONObject object = new JSONObject(intent.getStringExtra("msg"));
                // With no adapter yet, the first comment builds the list through setupComments.
                if (details.commentAdapter != null) {
                    details.commentAdapter.addItem(object);
                } else {
                    JSONArray array = new JSONArray();
                    array.put(object);
                    details.setupComments(array);
                }
                details.showCommentsSection();

            } else if (intent.getStringExtra("type").equalsIgnoreCase("ld")) {
                if (intent.getBooleanExtra("check", false)) {
                    // The "check" extra decides the direction. For example, 5 likes with check
                    // true becomes 6, and the label shows "(6)".
                    details.totalLikes = details.totalLikes + 1;
                } else {
                    details.totalLikes = details.totalLikes - 1;
                }
                details.likeCountText.setText("(" + details.totalLikes + ")");
            } else {
                if (details.commentAdapter != null) {
                    // "cid" names the comment, and "check" is its new thanks state. Without an
                    // adapter, there is nothing to update.
                    details.commentAdapter.updateThanks(intent.getStringExtra("cid"), intent.getBooleanExtra("check", false));
                }
            }
            details.commentInput.requestFocus();
            if (showEmoji) {
                details.emojiPopup.showAtBottomPending();
                details.setImage(details.smileIcon, R.drawable.smile_keyboard);
            }

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // The release comes after the try so every path reaches it.
        WakeLockHelper.releaseWakeLock();
    }
}
