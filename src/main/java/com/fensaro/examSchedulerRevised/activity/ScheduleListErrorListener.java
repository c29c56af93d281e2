package com.fensaro.examSchedulerRevised.activity;

import e.a.a.s.a_2;
import e.a.a.x;

class ScheduleListErrorListener implements a_2 {

  final ExamScheduleListActivity activity;

  ScheduleListErrorListener(ExamScheduleListActivity activity) {
    this.activity = activity;
  }

  @Override public void a(x error) {
    // Stops whichever loading indicator is active. The error is only printed and not shown to the
    // user.
    if (!activity.swipeRefresh.b())
      activity.dismissProgress();
    else
      activity.swipeRefresh.setRefreshing(false);
    error.printStackTrace();
  }
}
