/*
 * Forwards a click to the captured TextView with performClick, so tapping this view runs that
 * TextView's own click handler as if it had been tapped.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.TextView;

class ExamScheduleListTextClickListener implements View.OnClickListener {

    final TextView view;
    final ExamScheduleListActivity.SelectionAdapter adapter;

    ExamScheduleListTextClickListener(ExamScheduleListActivity.SelectionAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.performClick();
    }
}
