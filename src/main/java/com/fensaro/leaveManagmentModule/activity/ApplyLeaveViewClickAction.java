/*
 * Forwards a click on an apply-leave view to ApplyLeaveActivity.onViewClicked, handing over the
 * clicked view so the activity can branch on it.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyLeaveViewClickAction extends DebouncingOnClickListener {
    /**
     * View binding for view.
     */
    ApplyLeaveViewClickAction(ApplyLeaveActivity_ViewBinding applyLeaveActivity_viewBinding, ApplyLeaveActivity applyLeaveActivity) {
        this.binding = applyLeaveActivity_viewBinding;
        this.activity = applyLeaveActivity;

    }

    /** Binding object. */
    final ApplyLeaveActivity_ViewBinding binding;
    /** Activity object */
    final ApplyLeaveActivity activity;

    /**
     * Reached only after ButterKnife's base class accepts the click, so rapid repeated taps
     * produce a single call.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
