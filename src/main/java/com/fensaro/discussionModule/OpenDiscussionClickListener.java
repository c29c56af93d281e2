/*
 * Opens the details screen for a discussion post. It plays a short fade on the tapped view, then
 * starts DiscussionDetails for a result through the fragment's owner.
 */
package com.fensaro.discussionModule;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import org.json.JSONObject;

class OpenDiscussionClickListener implements View.OnClickListener {
   final DiscussionFragment.DiscussionAdapter adapter;
   final JSONObject item;
   
   OpenDiscussionClickListener(DiscussionFragment.DiscussionAdapter adapter, JSONObject item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      // A new animation replaces the adapter's shared one on each click. It runs from alpha 0.5 to
      // 1.2 over 2500 ms.
      this.adapter.fadeAnimation = new AlphaAnimation(0.5F, 1.2F);
      this.adapter.fadeAnimation.setDuration(2500L);
      view.startAnimation(this.adapter.fadeAnimation);
      DiscussionFragment fragment = this.adapter.fragment;
      // Request code 0 is what the owner receives back when the details screen returns. The extras
      // carry the post's "did" and its "is_comment" value as strings.
      fragment.owner.startActivityForResult((new Intent(fragment.context, DiscussionDetails.class)).putExtra("discussionId", this.item.optString("did")).putExtra("is_comment", this.item.optString("is_comment")), 0);
   }
}
