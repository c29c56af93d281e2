/*
 * Toggles the like on the open discussion, updating the icon, labels and count in the UI and then
 * sending the like request. The icon's tag records which drawable is shown, and comparing it with
 * the count text's tag picks the direction.
 */
package com.fensaro.discussionModule;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.school365.csi.R;

import org.json.JSONObject;

class DiscussionLikeClickListener implements View.OnClickListener {
    final DiscussionDetails details;
    final JSONObject json;

    DiscussionLikeClickListener(DiscussionDetails discussionDetails, JSONObject json) {
        this.details = discussionDetails;
        this.json = json;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Equal tags take the unlike path: the count drops by one, so (5) becomes (4), the icon
        // turns gray, and the text goes back to normal weight (style 0) and the default color.
        if (details.likeIcon.getTag().equals(details.likeCountText.getTag())) {
            details.totalLikes--;
            details.likeIcon.setImageResource(R.drawable.ic_like_gray);
            details.likeIcon.setTag(Integer.valueOf(R.drawable.ic_like_gray));
            details.likeText.setTypeface(null, 0);
            details.likeCountText.setTypeface(null, 0);
            details.likeCountText.setText("(" + details.totalLikes + ")");
            details.likeText.setTextColor(ContextCompat.getColor(details, R.color.textColor));
            details.likeCountText.setTextColor(ContextCompat.getColor(details, R.color.textColor));
        } else {
            // The like path plays the like sound, sets the labels to bold (style 1) in the
            // selected color, shows the blue icon and raises the count, so (4) becomes (5).
            DiscussionDetails.playLikeSound(details, Boolean.valueOf(false));
            details.likeText.setTypeface(null, 1);
            details.likeCountText.setTypeface(null, 1);
            details.likeIcon.setImageResource(R.drawable.ic_like_blue);
            details.likeIcon.setTag(Integer.valueOf(R.drawable.ic_like_blue));
            details.totalLikes++;
            details.likeCountText.setText("(" + details.totalLikes + ")");
            details.likeText.setTextColor(ContextCompat.getColor(details, R.color.text_que_selected_bg));
            details.likeCountText.setTextColor(ContextCompat.getColor(details, R.color.text_que_selected_bg));
        }
        // Both paths send the same request with the discussion id, and the local count has already
        // changed before any reply arrives.
        details.likeDiscussion(json.optString("id"));
    }
}
