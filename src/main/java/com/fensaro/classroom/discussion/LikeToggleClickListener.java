/*
 * Flips a discussion's like state on click: it updates the adapter's row first, then asks the
 * fragment to toggle the like for the discussion's "did".
 */
package com.fensaro.classroom.discussion;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.school365.csi.R;

import org.json.JSONObject;

class LikeToggleClickListener implements View.OnClickListener {
    final DiscussionFragment.DiscussionAdapter owner;
    final DiscussionFragment.DiscussionAdapter.ViewHolder viewHolder;
    final int position;
    final JSONObject discussion;

    LikeToggleClickListener(DiscussionFragment.DiscussionAdapter owner, DiscussionFragment.DiscussionAdapter.ViewHolder viewHolder, int position, JSONObject discussion) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.position = position;
        this.discussion = discussion;
    }

    @Override
    public void onClick(View view) {
        // the blue icon means the discussion is currently liked
        if (
                viewHolder.likeImageView.getDrawable().getConstantState()
                        .equals(ContextCompat.getDrawable(owner.owner.context, R.drawable.ic_like_blue).getConstantState())) {
            // Drawables are compared by constant state, so any drawable built from ic_like_blue
            // counts as liked and passes false to updateLike; every other icon passes true.
            owner.updateLike(position, false);
        } else {
            owner.updateLike(position, true);
        }

        // Runs after the row update whichever branch was taken, with only the discussion id.
        owner.owner.toggleLike(discussion.optString("did"));
    }
}
