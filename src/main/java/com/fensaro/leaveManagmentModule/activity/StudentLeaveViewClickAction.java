package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.a.b_2;

class StudentLeaveViewClickAction extends b_2 {
    /** Handle click action. */
    StudentLeaveViewClickAction(StudentMyLeaveActivity_ViewBinding studentMyLeaveActivity_viewBinding, StudentMyLeaveActivity studentMyLeaveActivity) {
        this.binding = studentMyLeaveActivity_viewBinding;
        this.activity = studentMyLeaveActivity;

    }

    final StudentMyLeaveActivity_ViewBinding binding;
    final StudentMyLeaveActivity activity;

    @Override
    public void a(View view) {
        // The clicked view is dropped because onViewClicked takes none, so all views bound to this
        // action behave the same.
        activity.onViewClicked();
    }
}
