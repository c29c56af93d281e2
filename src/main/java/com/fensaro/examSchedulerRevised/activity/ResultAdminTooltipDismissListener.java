/*
 * Ends the admin tooltip sequence: when a prompt finishes or is dismissed, it tears down the
 * shared tooltip, shows the result container again and re-enables clicks on the filter and search
 * actions. No further tooltip is started here.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ResultAdminTooltipDismissListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

  final ExamResultAdminActivity activity;

  ResultAdminTooltipDismissListener(ExamResultAdminActivity activity) {
    this.activity = activity;
  }

  @Override public void onPromptStateChanged(MaterialTapTargetPrompt view, int reason) {
    if (reason == MaterialTapTargetPrompt.STATE_FINISHED || reason == MaterialTapTargetPrompt.STATE_DISMISSED) {
      if (activity.tooltip != null) {
        activity.tooltip.dismiss();
        activity.tooltip.finish();
        activity.tooltip = null;
        AppUtils.setVisible(activity.container_admin_result, true);
        // Each lookup goes through the action bar view's root, so a missing id yields null from
        // findViewById and setClickable then throws NullPointerException.
        ExamResultAdminActivity.findActionBarView(activity.activity).getRootView().findViewById(R.id.action_filter).setClickable(true);
        ExamResultAdminActivity.findActionBarView(activity.activity).getRootView().findViewById(R.id.action_search).setClickable(true);
        Log.i(activity.TAG, "onPause: toolTip sets NULL");
      }
      if (activity.tooltipBuilder != null){
        activity.tooltipBuilder = null;
        Log.i(activity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
      }
    }
  }
}
