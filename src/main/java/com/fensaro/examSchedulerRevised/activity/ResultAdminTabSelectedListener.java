/*
 * Tab listener for the result admin screen whose only effect is collapsing the app bar when a new
 * tab is selected.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.google.android.material.tabs.TabLayout;

class ResultAdminTabSelectedListener implements TabLayout.OnTabSelectedListener {

  final ExamResultAdminActivity activity;

  ResultAdminTabSelectedListener(ExamResultAdminActivity activity) {
    this.activity = activity;
  }

  /**
   * Collapses the app bar whenever a tab is selected.
   */
  @Override public void onTabSelected(TabLayout.Tab p0) {
    activity.appBarLayout.setExpanded(false);
  }

  /**
   * Unselect and reselect are no-ops, so tapping the current tab again leaves the app bar
   * unchanged.
   */
  @Override public void onTabUnselected(TabLayout.Tab p0) {}

  @Override public void onTabReselected(TabLayout.Tab p0) {}
}
