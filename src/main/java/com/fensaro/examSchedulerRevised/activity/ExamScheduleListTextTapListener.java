/*
 * Passes a click on to the TextView given at construction through performClick, so that view's
 * click handler runs for both views.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.TextView;

class ExamScheduleListTextTapListener implements View.OnClickListener {

    final TextView view;

    final ExamScheduleListActivity.SelectionAdapter adapter;

    ExamScheduleListTextTapListener(ExamScheduleListActivity.SelectionAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.performClick();
    }
}
