/*
 * Toggles the like state of a discussion post in the list. It updates the row through the adapter,
 * plays the like sound and sends the like request for the post's "did".
 */
package com.fensaro.discussionModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

class ReactionClickListener implements View.OnClickListener {
   final DiscussionFragment.DiscussionAdapter adapter;
   final ImageView icon;
   final TextView countView;
   final int position;
   final JSONObject item;
   
   ReactionClickListener(DiscussionFragment.DiscussionAdapter adapter, ImageView icon, TextView countView, int position, JSONObject item) {
      this.adapter = adapter;
      this.icon = icon;
      this.countView = countView;
      this.position = position;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      // Equal tags on the icon and the count view mean the post is currently liked, so the click
      // unlikes it. Otherwise it likes it. The sound is played in both cases with the same
      // argument.
      if(this.icon.getTag().equals(this.countView.getTag())) {
         this.adapter.updateLike(this.position, false);
         DiscussionFragment.playSound(this.adapter.fragment.getActivity(), Boolean.valueOf(true));
      } else {
         this.adapter.updateLike(this.position, true);
         DiscussionFragment.playSound(this.adapter.fragment.getActivity(), Boolean.valueOf(true));
      }

      // The request is sent after the local update, for both liking and unliking.
      this.adapter.fragment.likeDiscussion(this.item.optString("did"));
   }
}
