/*
 * Negative-button handler for the delete-post dialog that adds no action of its own.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
   final DeletePostClickListener owner;
   
   CancelDeleteListener(DeletePostClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
