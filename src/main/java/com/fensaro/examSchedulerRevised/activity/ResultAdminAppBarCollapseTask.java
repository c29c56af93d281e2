/*
 * Runnable that collapses the held ExamResultAdminActivity's app bar each time it runs and keeps
 * no other state.
 */
package com.fensaro.examSchedulerRevised.activity;

class ResultAdminAppBarCollapseTask implements Runnable {

  final ExamResultAdminActivity activity;

  ResultAdminAppBarCollapseTask(ExamResultAdminActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.appBarLayout.setExpanded(false);
  }
}
