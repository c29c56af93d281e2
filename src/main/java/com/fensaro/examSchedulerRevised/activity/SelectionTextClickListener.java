/*
 * Forwards a click from a selection row to its TextView through performClick, so both views give
 * the same click behavior whichever one is tapped.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.TextView;

class SelectionTextClickListener implements View.OnClickListener {
    final ExamScheduleListActivity.SelectionAdapter adapter;
    final TextView textView;

    SelectionTextClickListener(ExamScheduleListActivity.SelectionAdapter selectionAdapter, TextView textView) {
        this.adapter = selectionAdapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        this.textView.performClick();
    }
}
