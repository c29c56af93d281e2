/*
 * Butter Knife click hook that hands each click on its bound view to
 * ExamScheduleListActivity.onViewClicked. The debouncing base class ignores repeat clicks until
 * the first one has been processed.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamScheduleListBindingTap extends DebouncingOnClickListener {
    final ExamScheduleListActivity activity;
    final ExamScheduleListActivity_ViewBinding binding;

    ExamScheduleListBindingTap(ExamScheduleListActivity_ViewBinding examScheduleListActivity_ViewBinding, ExamScheduleListActivity examScheduleListActivity) {
        this.binding = examScheduleListActivity_ViewBinding;
        this.activity = examScheduleListActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
