/*
 * Runnable that reaches the admin activity through the held listener, refreshes
 * studentDataFragment from pager position 0 and shows the student profile tooltip.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.fensaro.examSchedulerRevised.fragment.ExamResultStudentDataFragment;

class ResultAdminStudentDataRefreshTask implements Runnable {

  final ResultAdminAppBarExpandTooltipListener activity;

  ResultAdminStudentDataRefreshTask(ResultAdminAppBarExpandTooltipListener activity) {
    this.activity = activity;
  }

  @Override public void run() {
    // Throws ClassCastException if position 0 holds another fragment type.
    activity.activity.studentDataFragment = (ExamResultStudentDataFragment) activity.activity.pagerAdapter.getItem(0);
    activity.activity.showStudentProfileTooltip(activity.activity.studentDataFragment.getStudentNameId());
  }
}
