/*
 * Sends a tap on an apply-leave view to ApplyLeaveActivity.onViewClicked, passing the tapped view
 * along so the activity handler knows where it came from.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyLeaveTapClickAction extends DebouncingOnClickListener {
    /**
     * Click action constructor.
     */
    ApplyLeaveTapClickAction(ApplyLeaveActivity_ViewBinding applyLeaveActivity_viewBinding, ApplyLeaveActivity applyLeaveActivity) {
        this.binding = applyLeaveActivity_viewBinding;
        this.activity = applyLeaveActivity;

    }

    /** Binding object. */
    final ApplyLeaveActivity_ViewBinding binding;
    /** Activity object */
    final ApplyLeaveActivity activity;

    /**
     * The debouncing base class calls this only for the first click and drops repeats until its
     * re-enable post has run.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
