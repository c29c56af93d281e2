/*
 * Cancel listener for a dialog in ClassAddCommentActivity; onCancel does nothing, so cancelling
 * triggers no extra work in the activity.
 */
package com.fensaro.classroom;

import android.content.DialogInterface;

class CommentDialogCancelListener implements DialogInterface.OnCancelListener {
    final ClassAddCommentActivity activity;

    CommentDialogCancelListener(ClassAddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
