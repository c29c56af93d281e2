package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click to the activity's onViewClicked, so quick repeated taps on the bound
 * view act once.
 */
class ExamScheduleListSchedulesClick extends DebouncingOnClickListener {
    final ExamScheduleListActivity_ViewBinding binding;
    final ExamScheduleListActivity activity;

    ExamScheduleListSchedulesClick(ExamScheduleListActivity_ViewBinding binding, ExamScheduleListActivity viewBindingActivity) {
        this.binding = binding;
        this.activity = viewBindingActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
