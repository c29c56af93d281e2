/*
 * When a prompt finishes or is dismissed, tears down the admin activity's shared tooltip and
 * chains straight into the filter tooltip anchored on R.id.action_filter.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import com.school365.csi.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ResultAdminFilterTooltipDismissListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

  final ExamResultAdminActivity activity;

  ResultAdminFilterTooltipDismissListener(ExamResultAdminActivity activity) {
    this.activity = activity;
  }

  @Override public void onPromptStateChanged(MaterialTapTargetPrompt view, int reason) {
    if (reason == MaterialTapTargetPrompt.STATE_FINISHED || reason == MaterialTapTargetPrompt.STATE_DISMISSED) {
      if (activity.tooltip != null) {
        activity.tooltip.dismiss();
        activity.tooltip.finish();
        activity.tooltip = null;
        activity.showFilterTooltip(R.id.action_filter);
        Log.i(activity.TAG, "onPause: toolTip sets NULL");
      }
      // Runs even when tooltip was already null, and after the filter tooltip request, so
      // tooltipBuilder is null once this returns.
      if (activity.tooltipBuilder != null){
        activity.tooltipBuilder = null;
        Log.i(activity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
      }
    }
  }
}
