/*
 * Runnable that, when run, asks the result admin activity to show the subject tabs tooltip
 * anchored at R.id.tabs.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.school365.csi.R;

class ResultAdminTabsRefreshTask implements Runnable {

  final ExamResultAdminActivity activity;

  ResultAdminTabsRefreshTask(ExamResultAdminActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.showSubjectTabsTooltip(R.id.tabs);
  }
}
