/*
 * Ends the paused quiz when clicked: it closes the dialog, folds the last synced time into the
 * elapsed time and stops the fragment's timer callbacks.
 */
package com.fensaro.classroom.Test;

import android.app.Activity;
import android.view.View;

class TimerResumeClickListener implements View.OnClickListener {
    final QuizQuestionFragment fragment;
    final Activity activity;

    TimerResumeClickListener(QuizQuestionFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();

        // Submits only while the fragment is attached, not being removed, not hidden and visible.
        fragment.elapsedTime += fragment.lastSyncTime;
        fragment.handler.removeCallbacks(fragment.timerRunnable);

        if (fragment.isAdded() && !fragment.isRemoving() && !fragment.isHidden() && fragment.isVisible())
            fragment.submitAnswers(activity);
    }
}
