/*
 * When a prompt finishes or is dismissed, tears down the schedule list's tooltipView and moves on
 * to the publish-now tooltip anchored at R.id.actionInfo.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import com.school365.csi.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ScheduleListInfoTooltipDismissListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

  final ExamScheduleListActivity activity;

  ScheduleListInfoTooltipDismissListener(ExamScheduleListActivity activity) {
    this.activity = activity;
  }

  @Override public void onPromptStateChanged(MaterialTapTargetPrompt view, int reason) {
    if (reason == MaterialTapTargetPrompt.STATE_FINISHED || reason == MaterialTapTargetPrompt.STATE_DISMISSED) {
      // tooltipView is nulled before the next tooltip is requested, so a repeat callback skips
      // this block.
      if (activity.tooltipView != null) {
        activity.tooltipView.dismiss();
        activity.tooltipView.finish();
        activity.tooltipView = null;
        activity.showPublishNowTooltip(R.id.actionInfo);
        Log.i(activity.TAG, "onPause: toolTip sets NULL");
      }
      // This runs after the chaining, so tooltipBuilder ends up null.
      if (activity.tooltipBuilder != null){
        activity.tooltipBuilder = null;
        Log.i(activity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
      }
    }
  }
}
