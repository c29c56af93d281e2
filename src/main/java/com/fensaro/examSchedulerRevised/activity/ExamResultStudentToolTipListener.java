/*
 * Tears down the activity's tap-target tooltip when it finishes or is dismissed. It then
 * re-enables the views in the result container and drops the stored prompt and builder so neither
 * is used again.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import com.fensaro.Utils.AppUtils;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ExamResultStudentToolTipListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

    final ExamResultStudentActivity activity;

    ExamResultStudentToolTipListener(ExamResultStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

        // Only finished and dismissed clear the prompt. Any other state leaves it and the builder in
        // place.
        if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {

            // The null check keeps a second finished or dismissed event from acting on a prompt
            // that is already cleared; setting it to null after finish marks the teardown as done.
            if (activity.toolTipPrompt != null) {
                activity.toolTipPrompt.dismiss();
                activity.toolTipPrompt.finish();
                activity.toolTipPrompt = null;
                // The container's views are turned back on only here, after the prompt is gone.
                AppUtils.setViewsEnabled(activity.container_student_result, true);
                Log.i(ExamResultStudentActivity.TAG, "onPause: toolTip sets NULL");
            }

            // Checked separately from the prompt, so the builder is cleared even when the prompt
            // is already null.
            if (activity.toolTipBuilder != null) {
                activity.toolTipBuilder = null;
                Log.i(ExamResultStudentActivity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
            }
        }
    }
}
