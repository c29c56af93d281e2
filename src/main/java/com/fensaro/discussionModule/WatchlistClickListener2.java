/*
 * Handles the watchlist option in a post's popup menu. It closes the popup and shows either an add
 * or a remove confirmation, chosen by the post's watchlist_status. Each dialog's buttons are wired
 * to separate listeners that receive this object.
 */
package com.fensaro.discussionModule;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.school365.csi.R;

import org.json.JSONObject;

class WatchlistClickListener2 implements View.OnClickListener {
   final DiscussionFragment fragment;
   final JSONObject item;
   
   WatchlistClickListener2(DiscussionFragment fragment, JSONObject item) {
      this.fragment = fragment;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      this.fragment.popupWindowTutor.dismiss();
      // A missing watchlist_status counts as false, so such posts get the add dialog.
      if(!this.item.optBoolean("watchlist_status")) {
         AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.context);
         builder.setTitle(R.string.add_to_watchlist_title);
         builder.setMessage(R.string.watchlist_msg);
         // The add dialog confirms with AddToWatchlistClickListener and cancels with a no-op
         // listener.
         builder.setPositiveButton(R.string.add_to_watchlist, new AddToWatchlistClickListener(this));
         builder.setNegativeButton(this.fragment.getString(R.string.btn_remove_from_watchlist_dialog_cancel), new WatchlistNoOpListener(this));
         builder.show();
      } else {
         AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.context);
         builder.setTitle(this.fragment.getString(R.string.msg_remove_from_watchlist_dialog_title));
         builder.setMessage(this.fragment.getString(R.string.msg_remove_from_watchlist_dialog_message));
         // The remove dialog confirms with WatchlistClickListener, and its cancel button uses a
         // second no-op listener.
         builder.setPositiveButton(this.fragment.getString(R.string.btn_remove_from_watchlist_dialog_yes), new WatchlistClickListener(this));
         builder.setNegativeButton(this.fragment.getString(R.string.btn_remove_from_watchlist_dialog_cancel), new WatchlistNoOpListener2(this));
         builder.show();
      }

   }
}
