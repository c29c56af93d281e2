/*
 * Binds a post's attachment once the post's content layout has a width. The constructor captures
 * the adapter, the views and the post and user JSON, and run() passes them to the adapter's
 * bindAttachment.
 */
package com.fensaro.discussionModule;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

class ApplyPostLayoutRunnable implements Runnable {
   final DiscussionFragment.DiscussionAdapter adapter;
   final TextView nameView;
   final JSONObject item;
   final ImageView avatarView;
   final ImageView badgeView;
   final LinearLayout contentLayout;
   final LinearLayout footerLayout;
   final JSONObject userItem;
   
   ApplyPostLayoutRunnable(DiscussionFragment.DiscussionAdapter adapter, TextView nameView, JSONObject item, ImageView avatarView, ImageView badgeView, LinearLayout contentLayout, LinearLayout footerLayout, JSONObject userItem) {
      this.adapter = adapter;
      this.nameView = nameView;
      this.item = item;
      this.avatarView = avatarView;
      this.badgeView = badgeView;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.userItem = userItem;
   }

   @Override
   public void run() {
      // The width is read when run() executes, not at construction, so it is whatever the layout
      // holds at that moment (0 before the first layout pass). A missing user_name gives an empty
      // string rather than an exception.
      this.adapter.bindAttachment(this.nameView, this.item, this.avatarView, this.badgeView, this.contentLayout.getWidth(), this.footerLayout, this.userItem.optString("user_name"));
   }
}
