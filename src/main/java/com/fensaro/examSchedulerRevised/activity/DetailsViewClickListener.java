/*
 * Passes debounced clicks on the details screen's bound views to the activity's onViewClicked,
 * with the clicked view so the activity can tell which one fired.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailsViewClickListener extends DebouncingOnClickListener {
    final ExamScheduleDetailsListActivity_ViewBinding binding;
    final ExamScheduleDetailsListActivity activity;

    DetailsViewClickListener(ExamScheduleDetailsListActivity_ViewBinding examScheduleDetailsListActivity_ViewBinding, ExamScheduleDetailsListActivity examScheduleDetailsListActivity) {
        this.binding = examScheduleDetailsListActivity_ViewBinding;
        this.activity = examScheduleDetailsListActivity;
    }

    /**
     * Butter Knife's base class calls doClick only for clicks it does not drop as too close to an
     * earlier one.
     */
    @Override
    public void doClick(View p) {
        this.activity.onViewClicked(p);
    }
}
