package com.fensaro.examSchedulerRevised.activity;

import com.google.android.material.tabs.TabLayout;

class ResultAdminTabSelectedListener implements TabLayout.OnTabSelectedListener {

  final ExamResultAdminActivity activity;

  ResultAdminTabSelectedListener(ExamResultAdminActivity activity) {
    this.activity = activity;
  }

  /**
   * Collapses the app bar on every a(...) call. b(...) and c(...) do nothing.
   */
  @Override public void a(TabLayout.Tab p0) {
    activity.appBarLayout.setExpanded(false);
  }

  @Override public void b(TabLayout.Tab p0) {}

  @Override public void c(TabLayout.Tab p0) {}
}
