/*
 * Forwards a debounced click on a view bound by the apply-leave view binding to the activity's
 * shared onViewClicked handler; ButterKnife's base class drops rapid repeat clicks first.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyLeaveClickListener5 extends DebouncingOnClickListener {
    final FacultyApplyLeaveActivity_ViewBinding binding;
    final FacultyApplyLeaveActivity activity;

    ApplyLeaveClickListener5(FacultyApplyLeaveActivity_ViewBinding binding, FacultyApplyLeaveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The view is passed on so onViewClicked can tell which bound view was tapped.
        activity.onViewClicked(v);
    }
}
