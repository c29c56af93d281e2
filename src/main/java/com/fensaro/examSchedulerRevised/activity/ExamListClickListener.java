/*
 * A second debounced click bridge for the exam list screen. Each accepted click reaches the
 * activity's onViewClicked with the tapped view.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamListClickListener extends DebouncingOnClickListener {
    final ExamScheduleListActivity_ViewBinding binding;
    final ExamScheduleListActivity activity;

    ExamListClickListener(ExamScheduleListActivity_ViewBinding examScheduleListActivity_ViewBinding, ExamScheduleListActivity examScheduleListActivity) {
        this.binding = examScheduleListActivity_ViewBinding;
        this.activity = examScheduleListActivity;
    }

    /**
     * Repeat taps that the debouncing base class drops never reach this method.
     */
    @Override
    public void doClick(View p) {
        this.activity.onViewClicked(p);
    }
}
