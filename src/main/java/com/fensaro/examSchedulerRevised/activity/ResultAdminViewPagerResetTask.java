/*
 * Runnable that moves the admin pager to page 0, refreshes studentDataFragment from it, and
 * scrolls that fragment's nested scroll view to the top.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.fensaro.examSchedulerRevised.fragment.ExamResultStudentDataFragment;

class ResultAdminViewPagerResetTask implements Runnable {

  final ExamResultAdminActivity activity;

  ResultAdminViewPagerResetTask(ExamResultAdminActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.viewpager.setCurrentItem(0);
    // The cast needs page 0 to be an ExamResultStudentDataFragment.
    activity.studentDataFragment = (ExamResultStudentDataFragment) activity.pagerAdapter.getItem(0);
    activity.studentDataFragment.getNestedScrollView().scrollTo(0, 0);
  }
}
