/*
 * Forwards a debounced click to the date-wise list activity's onViewClicked and passes the clicked
 * view, so one handler can serve several views. The DebouncingOnClickListener base lets only the
 * first of quickly repeated clicks reach doClick.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateWiseViewClickListener extends DebouncingOnClickListener {
    final ExamScheduleDateWiseListActivity_ViewBinding binding;
    final ExamScheduleDateWiseListActivity activity;

    DateWiseViewClickListener(ExamScheduleDateWiseListActivity_ViewBinding examScheduleDateWiseListActivity_ViewBinding, ExamScheduleDateWiseListActivity examScheduleDateWiseListActivity) {
        this.binding = examScheduleDateWiseListActivity_ViewBinding;
        this.activity = examScheduleDateWiseListActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
