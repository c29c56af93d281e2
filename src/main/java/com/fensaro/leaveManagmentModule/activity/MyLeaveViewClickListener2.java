/*
 * Debounced click listener that hands each accepted click's view to
 * FacultyMyLeaveActivity.onViewClicked. Taps in quick succession are filtered out by the base
 * class.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyLeaveViewClickListener2 extends DebouncingOnClickListener {
  final FacultyMyLeaveActivity_ViewBinding binding;
  final FacultyMyLeaveActivity activity;

  MyLeaveViewClickListener2(FacultyMyLeaveActivity_ViewBinding binding, FacultyMyLeaveActivity facultyMyLeaveActivity) {
    this.binding = binding;
    this.activity = facultyMyLeaveActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
