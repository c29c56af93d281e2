package com.fensaro.examSchedulerRevised.activity;

import android.view.View;

/**
 * Single-choice standard selection: a tap replaces any earlier choice with the standard at this
 * row. There is no select-all offset, so row n maps to standards.get(n).
 */
class SingleClassSelectListener
  implements View.OnClickListener {
  final CreateExamSchedulerRevisedActivity.SelectionAdapter adapter;
  final int position;

  SingleClassSelectListener(CreateExamSchedulerRevisedActivity.SelectionAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    this.adapter.selectedStandardIds.clear();
    this.adapter.selectedStandardIds.add("" + this.adapter.standards.get(this.position).getRankLabel());
    this.adapter.notifyDataSetChanged();
  }
}
