/*
 * Toggles the "thanks" state of a comment and sends the like request for its "cid".
 */
package com.fensaro.discussionModule;

import android.view.View;

import org.json.JSONObject;

class LikeClickListener implements View.OnClickListener {
   final DiscussionDetails.CommentAdapter details;
   final DiscussionDetails.CommentAdapter.CommentViewHolder holder;
   final int position;
   final JSONObject item;
   
   LikeClickListener(DiscussionDetails.CommentAdapter details, DiscussionDetails.CommentAdapter.CommentViewHolder holder, int position, JSONObject item) {
      this.details = details;
      this.holder = holder;
      this.position = position;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      // Equal tags on the icon and the count view are read as "already liked", so the click clears
      // the state. Otherwise it plays the like sound and sets the state.
      if(this.holder.likeIcon.getTag().equals(this.holder.likeCountText.getTag())) {
         this.details.setThanksState(this.position, false);
      } else {
         DiscussionDetails.playLikeSound(this.details.activity, Boolean.valueOf(false));
         this.details.setThanksState(this.position, true);
      }

      // The request is sent in both branches, so the same call is used for both liking and
      // unliking.
      this.details.likeComment(this.item.optString("cid"));
   }
}
