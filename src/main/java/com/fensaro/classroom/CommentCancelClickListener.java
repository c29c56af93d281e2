/*
 * Closes ClassAddCommentActivity when the cancel view is clicked, without calling submitComment.
 */
package com.fensaro.classroom;

import android.view.View;

class CommentCancelClickListener implements View.OnClickListener {
    final ClassAddCommentActivity activity;

    CommentCancelClickListener(ClassAddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
