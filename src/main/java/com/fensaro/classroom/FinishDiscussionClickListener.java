/*
 * Click listener for ActivityAddDiscussion. Finishing sets no result, so the caller sees
 * RESULT_CANCELED unless a result was set earlier.
 */
package com.fensaro.classroom;

import android.view.View;

/**
 * Closes the add-discussion screen.
 */
final class FinishDiscussionClickListener implements View.OnClickListener {
    final ActivityAddDiscussion activity;

    FinishDiscussionClickListener(ActivityAddDiscussion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
