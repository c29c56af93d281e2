/*
 * Runnable whose run shows the subject tabs tooltip on the R.id.tabs view of the held activity.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.school365.csi.R;

class ResultAdminTabsReloadTask implements Runnable {

  final ExamResultAdminActivity activity;

  ResultAdminTabsReloadTask(ExamResultAdminActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.showSubjectTabsTooltip(R.id.tabs);
  }
}
