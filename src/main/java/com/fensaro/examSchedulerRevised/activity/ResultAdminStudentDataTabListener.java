/*
 * Clears the admin activity's shared tooltip when a prompt finishes or is dismissed, then chains
 * to the student tooltip anchored in the first pager fragment. Because tooltip is nulled before
 * the next one is shown, a repeat end callback for the old prompt skips the chaining.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import com.fensaro.examSchedulerRevised.fragment.ExamResultStudentDataFragment;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * On reason 4 or 6, takes the fragment at pager position 0 and shows the student tooltip on what
 * its getStudentNameRId returns.
 */
class ResultAdminStudentDataTabListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

  final ExamResultAdminActivity activity;

  ResultAdminStudentDataTabListener(ExamResultAdminActivity activity) {
    this.activity = activity;
  }

  @Override public void onPromptStateChanged(MaterialTapTargetPrompt view, int reason) {
    if (reason == MaterialTapTargetPrompt.STATE_FINISHED || reason == MaterialTapTargetPrompt.STATE_DISMISSED) {
      if (activity.tooltip != null) {
        activity.tooltip.dismiss();
        activity.tooltip.finish();
        activity.tooltip = null;
        // The cast throws ClassCastException unless pager position 0 holds an
        // ExamResultStudentDataFragment.
        activity.studentDataFragment = (ExamResultStudentDataFragment) activity.pagerAdapter.getItem(0);
        activity.showStudentTooltip(activity.studentDataFragment.getStudentNameRId());
        Log.i(activity.TAG, "onPause: toolTip sets NULL");
      }
      // tooltipBuilder is cleared whether or not a tooltip was present.
      if (activity.tooltipBuilder != null){
        activity.tooltipBuilder = null;
        Log.i(activity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
      }
    }
  }
}
