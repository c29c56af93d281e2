/*
 * Sends clicks on its bound view to ExamScheduleDateWiseListActivity.onViewClicked, handing over
 * the view so one activity method serves every bound view.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateWiseListFirstClickListener extends DebouncingOnClickListener {

  final ExamScheduleDateWiseListActivity_ViewBinding binding;
  final ExamScheduleDateWiseListActivity activity;

  DateWiseListFirstClickListener(ExamScheduleDateWiseListActivity_ViewBinding binding,
      ExamScheduleDateWiseListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The debouncing base calls this once per accepted click and drops further clicks until its
   * re-enable post has run.
   */
  @Override public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
