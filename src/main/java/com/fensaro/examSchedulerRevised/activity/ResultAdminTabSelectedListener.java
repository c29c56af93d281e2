package com.fensaro.examSchedulerRevised.activity;

import com.google.android.material.tabs.TabLayout;

class ResultAdminTabSelectedListener implements TabLayout.c_2 {

  final ExamResultAdminActivity activity;

  ResultAdminTabSelectedListener(ExamResultAdminActivity activity) {
    this.activity = activity;
  }

  /**
   * Collapses the app bar on every a(...) call. b(...) and c(...) do nothing.
   */
  @Override public void a(TabLayout.f_2 p0) {
    activity.appBarLayout.setExpanded(false);
  }

  @Override public void b(TabLayout.f_2 p0) {}

  @Override public void c(TabLayout.f_2 p0) {}
}
