/*
 * Butter Knife click hook that forwards each click on a bound view to the list activity's
 * onViewClicked. DebouncingOnClickListener drops a repeated click that arrives before the first
 * one has been handled.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamScheduleListBindingClick extends DebouncingOnClickListener {
    final ExamScheduleListActivity activity;
    final ExamScheduleListActivity_ViewBinding binding;

    ExamScheduleListBindingClick(ExamScheduleListActivity_ViewBinding examScheduleListActivity_ViewBinding,
                                 ExamScheduleListActivity examScheduleListActivity) {
        this.binding = examScheduleListActivity_ViewBinding;
        this.activity = examScheduleListActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so one handler can serve several bound views.
        this.activity.onViewClicked(view);
    }
}
