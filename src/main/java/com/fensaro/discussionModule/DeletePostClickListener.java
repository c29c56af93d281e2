/*
 * Handles the delete option in a post's popup menu. It closes the popup and shows a confirmation
 * dialog, where delete runs ConfirmDeletePostListener and cancel runs CancelDeleteListener.
 */
package com.fensaro.discussionModule;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.school365.csi.R;

class DeletePostClickListener implements View.OnClickListener {
   final DiscussionFragment fragment;
   final String postId;
   final int position;
   
   DeletePostClickListener(DiscussionFragment fragment, String postId, int position) {
      this.fragment = fragment;
      this.postId = postId;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // The popup is dismissed before the dialog is built, so only the dialog stays on screen.
      this.fragment.popupWindowTutor.dismiss();
      AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.context);
      builder.setTitle(R.string.delete_topic_);
      builder.setMessage(R.string.are_you_sure_want_delete_topic);
      // The confirm handler reads postId and position back from this object, which is why the
      // listener holds them.
      builder.setPositiveButton(R.string.delete_upper, new ConfirmDeletePostListener(this));
      builder.setNegativeButton(this.fragment.getString(R.string.btn_remove_from_watchlist_dialog_cancel), new CancelDeleteListener(this));
      builder.show();
   }
}
