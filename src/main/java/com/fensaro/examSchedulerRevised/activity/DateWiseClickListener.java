/*
 * Forwards a debounced click to the date-wise list activity's no-argument onViewClicked.
 * DebouncingOnClickListener passes a click on to doClick only while its debounce is open, so a
 * quick double tap runs the handler once.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateWiseClickListener extends DebouncingOnClickListener {
    final ExamScheduleDateWiseListActivity_ViewBinding binding;
    final ExamScheduleDateWiseListActivity activity;

    DateWiseClickListener(ExamScheduleDateWiseListActivity_ViewBinding examScheduleDateWiseListActivity_ViewBinding, ExamScheduleDateWiseListActivity examScheduleDateWiseListActivity) {
        this.binding = examScheduleDateWiseListActivity_ViewBinding;
        this.activity = examScheduleDateWiseListActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
