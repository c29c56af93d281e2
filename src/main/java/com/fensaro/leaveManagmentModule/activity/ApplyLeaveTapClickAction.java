package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.a.b_2;

class ApplyLeaveTapClickAction extends b_2 {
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

    @Override
    public void a(View view) {
        // Passes the tapped view to the shared onViewClicked handler; binding is stored but never
        // read.
        activity.onViewClicked(view);
    }
}
