/*
 * When a prompt finishes or is dismissed, tears down the schedule list's tooltipView and chains
 * into the filter tooltip on R.id.action_filter.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import com.school365.csi.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ScheduleListFilterTooltipDismissListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

  final ExamScheduleListActivity activity;

  ScheduleListFilterTooltipDismissListener(ExamScheduleListActivity activity) {
    this.activity = activity;
  }

  @Override public void onPromptStateChanged(MaterialTapTargetPrompt view, int reason) {
    if (reason == MaterialTapTargetPrompt.STATE_FINISHED || reason == MaterialTapTargetPrompt.STATE_DISMISSED) {
      // Only a live tooltipView triggers the chaining, so a repeat end callback does not show the
      // filter tooltip twice.
      if (activity.tooltipView != null) {
        activity.tooltipView.dismiss();
        activity.tooltipView.finish();
        activity.tooltipView = null;
        activity.showFilterTooltip(R.id.action_filter);
        Log.i(activity.TAG, "onPause: toolTip sets NULL");
      }
      // Cleared after the next tooltip is requested, so tooltipBuilder is null when this returns.
      if (activity.tooltipBuilder != null){
        activity.tooltipBuilder = null;
        Log.i(activity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
      }
    }
  }
}
