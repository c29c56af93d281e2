/*
 * Swipe-to-refresh handler that reloads the exam list from its start.
 */
package com.fensaro.examSchedulerRevised.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ScheduleListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  final ExamScheduleListActivity activity;

  ScheduleListRefreshListener(ExamScheduleListActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefresh() {
    // pageReset 0 makes the response listener clear examList before adding results, so the list is
    // replaced rather than extended.
    activity.pageReset = 0;
    activity.offset = 0;
    activity.loadExamList();
  }
}
