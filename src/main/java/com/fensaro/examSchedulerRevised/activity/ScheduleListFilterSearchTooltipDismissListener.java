/*
 * Ends the schedule list tooltip sequence: when a prompt finishes or is dismissed, it tears down
 * tooltipView, makes bgLayout visible and re-enables clicks on the filter and search actions found
 * through the action bar's root view. No further tooltip is started.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ScheduleListFilterSearchTooltipDismissListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

  final ExamScheduleListActivity activity;

  ScheduleListFilterSearchTooltipDismissListener(ExamScheduleListActivity activity) {
    this.activity = activity;
  }

  @Override public void onPromptStateChanged(MaterialTapTargetPrompt view, int reason) {
    if (reason == MaterialTapTargetPrompt.STATE_FINISHED || reason == MaterialTapTargetPrompt.STATE_DISMISSED) {
      // The null check makes a repeat end callback for the same prompt skip the teardown.
      if (activity.tooltipView != null) {
        activity.tooltipView.dismiss();
        activity.tooltipView.finish();
        activity.tooltipView = null;
        AppUtils.setVisible(activity.bgLayout, true);
        ExamScheduleListActivity.getActionBarView(activity.activity).getRootView().findViewById(R.id.action_filter).setClickable(true);
        ExamScheduleListActivity.getActionBarView(activity.activity).getRootView().findViewById(R.id.action_search).setClickable(true);
        Log.i(activity.TAG, "onPause: toolTip sets NULL");
      }
      // tooltipBuilder is cleared even when tooltipView was already null.
      if (activity.tooltipBuilder != null){
        activity.tooltipBuilder = null;
        Log.i(activity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
      }
    }
  }
}
