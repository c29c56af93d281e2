/*
 * Positive-button handler for the delete-post dialog. It asks the fragment to delete the post,
 * records a "delete post" analytics event, and then passes the post's list position to the
 * adapter's setLimit.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

import com.fensaro.classroom.utill.CommonUtil;

class ConfirmDeletePostListener implements DialogInterface.OnClickListener {
   final DeletePostClickListener owner;
   
   ConfirmDeletePostListener(DeletePostClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.owner.fragment.editOrDeleteDiscussion(this.owner.postId);
      CommonUtil.logEvent("delete post");
      this.owner.fragment.adapter.setLimit(this.owner.position);
   }
}
