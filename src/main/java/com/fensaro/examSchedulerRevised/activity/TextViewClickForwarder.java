/*
 * Relays a click on the view it is attached to into performClick on the stored TextView. As a
 * result, the TextView's own click handling and click sound run as if it had been tapped directly.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.TextView;

class TextViewClickForwarder implements View.OnClickListener {
    final ExamScheduleDateWiseListActivity.FilterListAdapter adapter;
    final TextView textView;

    TextViewClickForwarder(ExamScheduleDateWiseListActivity.FilterListAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        this.textView.performClick();
    }
}
