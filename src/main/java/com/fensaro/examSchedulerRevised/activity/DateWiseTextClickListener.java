package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Forwards a click on another view to textView, so the text view's own click handling runs as if
 * it had been tapped.
 */
class DateWiseTextClickListener
  implements View.OnClickListener {
  final ExamScheduleDateWiseListActivity.FilterListAdapter adapter;
  final TextView textView;

  DateWiseTextClickListener(ExamScheduleDateWiseListActivity.FilterListAdapter adapter, TextView textView) {
    this.adapter = adapter;
    this.textView = textView;
  }

  @Override
  public void onClick(View view) {
    this.textView.performClick();
  }
}
