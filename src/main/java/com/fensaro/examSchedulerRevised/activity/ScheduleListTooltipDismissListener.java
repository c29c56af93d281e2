/*
 * Finishes the schedule list tooltip sequence and branches on the user type: staff and guest
 * sessions go straight back to normal use, while other users with at least one exam first get the
 * exam card option tooltip. Whenever tooltipView was live, both branches make bgLayout visible and
 * re-enable the filter and search actions.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class ScheduleListTooltipDismissListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

  final ExamScheduleListActivity activity;

  ScheduleListTooltipDismissListener(ExamScheduleListActivity activity) {
    this.activity = activity;
  }

  @Override public void onPromptStateChanged(MaterialTapTargetPrompt view, int reason) {
    if (reason == MaterialTapTargetPrompt.STATE_FINISHED || reason == MaterialTapTargetPrompt.STATE_DISMISSED) {
      if (activity.tooltipView != null) {
        activity.tooltipView.dismiss();
        activity.tooltipView.finish();
        activity.tooltipView = null;
        // For staff or guest sessions no exam card option tooltip is shown.
        if (AppUtils.UserSession.isStaff() || AppUtils.UserSession.isGuest()) {
          AppUtils.setVisible(activity.bgLayout, true);
          ExamScheduleListActivity.getActionBarView(activity.activity).getRootView().findViewById(R.id.action_filter).setClickable(true);
          ExamScheduleListActivity.getActionBarView(activity.activity).getRootView().findViewById(R.id.action_search).setClickable(true);
        } else {
            // With an empty examList the card option tooltip is skipped; the background and action
            // clicks are restored either way.
            if (activity.examList.size() != 0)
                activity.showExamCardOptionTooltip(activity.optionsViewId);
            AppUtils.setVisible(activity.bgLayout, true);
            ExamScheduleListActivity.getActionBarView(activity.activity).getRootView().findViewById(R.id.action_filter).setClickable(true);
            ExamScheduleListActivity.getActionBarView(activity.activity).getRootView().findViewById(R.id.action_search).setClickable(true);
        }
        Log.i(activity.TAG, "onPause: toolTip sets NULL");
      }
      // tooltipBuilder is nulled after the branch above, including any card option tooltip
      // request.
      if (activity.tooltipBuilder != null){
        activity.tooltipBuilder = null;
        Log.i(activity.TAG, "toolTipPromptBuilder: toolTip sets NULL");
      }
    }
  }
}
