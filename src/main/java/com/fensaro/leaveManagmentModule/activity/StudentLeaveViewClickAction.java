/*
 * Forwards a debounced click to StudentMyLeaveActivity.onViewClicked without the clicked view, so
 * every view bound here runs the same handler; the ButterKnife base class drops repeat clicks
 * until the first is dispatched.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StudentLeaveViewClickAction extends DebouncingOnClickListener {
    /** Handle click action. */
    StudentLeaveViewClickAction(StudentMyLeaveActivity_ViewBinding studentMyLeaveActivity_viewBinding, StudentMyLeaveActivity studentMyLeaveActivity) {
        this.binding = studentMyLeaveActivity_viewBinding;
        this.activity = studentMyLeaveActivity;

    }

    final StudentMyLeaveActivity_ViewBinding binding;
    final StudentMyLeaveActivity activity;

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
