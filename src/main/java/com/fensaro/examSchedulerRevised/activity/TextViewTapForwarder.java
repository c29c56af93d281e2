/*
 * Turns a click on one view into performClick on the stored TextView. This runs the TextView's
 * listener, so both views trigger the same action.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.TextView;

class TextViewTapForwarder implements View.OnClickListener {
    final ExamScheduleDateWiseListActivity.FilterListAdapter adapter;
    final TextView textView;

    TextViewTapForwarder(ExamScheduleDateWiseListActivity.FilterListAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        this.textView.performClick();
    }
}
