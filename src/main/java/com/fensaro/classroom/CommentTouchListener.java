/*
 * Touch listener for one comment row that keeps its activity and list position. On finger-down it
 * shows the activity's dialog, titled with the comment label and holding that comment's text. It
 * returns false, so the touch still reaches the view's other handlers.
 */
package com.fensaro.classroom;

import android.view.MotionEvent;
import android.view.View;

import com.school365.csi.R;

class CommentTouchListener implements View.OnTouchListener {
    final ClassDiscussionDetailActivity activity;

    final int position;

    CommentTouchListener(ClassDiscussionDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.activity.showRatingDialog(this.activity.getString(R.string.comment), this.activity.comments.get(this.position).getComment());
        }
        return false;
    }
}
