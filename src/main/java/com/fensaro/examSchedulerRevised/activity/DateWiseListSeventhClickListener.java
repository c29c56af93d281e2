/*
 * Routes each click on its bound view to onViewClicked on the date-wise list activity, with the
 * view as the argument.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateWiseListSeventhClickListener extends DebouncingOnClickListener {

  final ExamScheduleDateWiseListActivity_ViewBinding binding;
  final ExamScheduleDateWiseListActivity activity;

  DateWiseListSeventhClickListener(ExamScheduleDateWiseListActivity_ViewBinding binding,
      ExamScheduleDateWiseListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class filters repeat clicks until its re-enable post runs, so only accepted clicks
   * reach onViewClicked from here.
   */
  @Override public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
