/*
 * When a prompt finishes or is dismissed, tears down the admin activity's shared tooltip, expands
 * the app bar, and after 500 ms runs ResultAdminStudentDataRefreshTask to show the next tooltip.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.os.Handler;
import android.util.Log;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ResultAdminAppBarExpandTooltipListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

  final ExamResultAdminActivity activity;

  ResultAdminAppBarExpandTooltipListener(ExamResultAdminActivity activity) {
    this.activity = activity;
  }

  @Override public void onPromptStateChanged(MaterialTapTargetPrompt view, int reason) {
    if (reason == MaterialTapTargetPrompt.STATE_FINISHED || reason == MaterialTapTargetPrompt.STATE_DISMISSED) {
      // The null check makes a second end-state callback for the same prompt a no-op here.
      if (activity.tooltip != null) {
        activity.tooltip.dismiss();
        activity.tooltip.finish();
        activity.tooltip = null;
        activity.appBarLayout.setExpanded(true);
        // new Handler() binds to the current thread's looper, so this callback must arrive on a
        // looper thread, normally the main thread.
        new Handler().postDelayed(new ResultAdminStudentDataRefreshTask(this), 500);
        Log.i(activity.TAG, "onPause: toolTip sets NULL");
      }
      if (activity.tooltipBuilder != null){
        activity.tooltipBuilder = null;
        Log.i(activity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
      }
    }
  }
}
