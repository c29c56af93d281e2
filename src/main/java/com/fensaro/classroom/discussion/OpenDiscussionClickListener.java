/*
 * Starts DiscussionDetails for one discussion with request code 1, passing its "did" as
 * "discussionId", so the result is delivered to the fragment's onActivityResult.
 */
package com.fensaro.classroom.discussion;

import android.content.Intent;
import android.view.View;

import com.fensaro.discussionModule.DiscussionDetails;

import org.json.JSONObject;

class OpenDiscussionClickListener implements View.OnClickListener {
    final DiscussionFragment.DiscussionAdapter holder;
    final JSONObject discussion;

    OpenDiscussionClickListener(DiscussionFragment.DiscussionAdapter ctx, JSONObject discussion) {
        holder = ctx;
        this.discussion = discussion;
    }

    @Override
    public void onClick(View v) {
        // A missing "did" becomes an empty discussionId through optString.
        holder.owner.startActivityForResult(new Intent(
                holder.owner.context, DiscussionDetails.class)
                .putExtra("discussionId", discussion.optString("did")), 1);
    }
}
