/*
 * Click listener that makes the student at its position the only selected one, keyed by rank
 * label.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;

/**
 * Selects a single student entry.
 */
class SelectableItemClickListener implements View.OnClickListener {

    final AddHomeWorkActivity.SelectionAdapter adapter;
    final int position;

    SelectableItemClickListener(AddHomeWorkActivity.SelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Clearing first keeps a single choice: selectedRankLabels ends holding just this
        // student's rank label as a string.
        adapter.selectedRankLabels.clear();
        adapter.selectedRankLabels.add("" + adapter.students.get(position).getRankLabel());
        adapter.notifyDataSetChanged();
    }
}
