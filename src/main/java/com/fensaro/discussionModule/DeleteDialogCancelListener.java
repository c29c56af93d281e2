/*
 * Negative button of the delete-topic dialog. AlertDialog closes itself after a button click, so
 * the empty body leaves the discussion untouched.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

class DeleteDialogCancelListener implements DialogInterface.OnClickListener {

    final DeleteDiscussionClickListener holder;

    DeleteDialogCancelListener(DeleteDiscussionClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
