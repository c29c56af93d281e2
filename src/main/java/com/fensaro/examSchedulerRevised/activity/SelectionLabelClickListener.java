/*
 * Makes a tap on this view act as a tap on the row's text view, calling performClick so that
 * view's own click handling runs.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.TextView;

class SelectionLabelClickListener implements View.OnClickListener {
    final ExamScheduleListActivity.SelectionAdapter adapter;
    final TextView textView;

    SelectionLabelClickListener(ExamScheduleListActivity.SelectionAdapter selectionAdapter, TextView textView) {
        this.adapter = selectionAdapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        this.textView.performClick();
    }
}
