/*
 * Passes a click on an apply-leave control to ApplyLeaveActivity.onViewClicked together with the
 * clicked view, which the activity can use to tell controls apart.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyLeaveButtonClickAction extends DebouncingOnClickListener {
    /**
     * Click action constructor.
     */
    ApplyLeaveButtonClickAction(ApplyLeaveActivity_ViewBinding applyLeaveActivity_viewBinding, ApplyLeaveActivity applyLeaveActivity) {
        this.binding = applyLeaveActivity_viewBinding;
        this.activity = applyLeaveActivity;

    }

    /** View binding object. */
    final ApplyLeaveActivity_ViewBinding binding;
    /** Activity object */
    final ApplyLeaveActivity activity;

    /**
     * ButterKnife's debouncing base class calls doClick only for the first click, dropping any
     * that arrive before its re-enable post runs.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
