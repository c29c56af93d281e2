/*
 * On a finished or dismissed prompt, disposes of the schedule list's tooltipView and then shows
 * the see-result tooltip on the same R.id.actionInfo anchor.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import com.school365.csi.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ScheduleListInfoTooltipResetListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

  final ExamScheduleListActivity activity;

  ScheduleListInfoTooltipResetListener(ExamScheduleListActivity activity) {
    this.activity = activity;
  }

  @Override public void onPromptStateChanged(MaterialTapTargetPrompt view, int reason) {
    if (reason == MaterialTapTargetPrompt.STATE_FINISHED || reason == MaterialTapTargetPrompt.STATE_DISMISSED) {
      // Guarding on tooltipView keeps a repeat end callback from showing the see-result tooltip
      // again.
      if (activity.tooltipView != null) {
        activity.tooltipView.dismiss();
        activity.tooltipView.finish();
        activity.tooltipView = null;
        activity.showSeeResultTooltip(R.id.actionInfo);
        Log.i(activity.TAG, "onPause: toolTip sets NULL");
      }
      // This clearing does not depend on tooltipView and happens after the chained call.
      if (activity.tooltipBuilder != null){
        activity.tooltipBuilder = null;
        Log.i(activity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
      }
    }
  }
}
