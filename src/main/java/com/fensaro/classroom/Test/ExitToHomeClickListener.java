/*
 * Leaves the quiz when clicked: it closes the fragment's dialog, stores test_given as 1 in
 * preferences, opens FragmentHelperActivity with identifier 1 and quizBack true, and finishes the
 * current activity.
 */
package com.fensaro.classroom.Test;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.storage.prefs.PrefsHelper;
class ExitToHomeClickListener implements View.OnClickListener {
    final QuizQuestionFragment fragment;
    final Activity activity;

    ExitToHomeClickListener(QuizQuestionFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();

        PrefsHelper.put("test_given", 1);
        PrefsHelper.commit();

        Intent intent = new Intent(activity, FragmentHelperActivity.class);
        // REORDER_TO_FRONT brings a running FragmentHelperActivity forward instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("identifier", 1);
        intent.putExtra("quizBack", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
