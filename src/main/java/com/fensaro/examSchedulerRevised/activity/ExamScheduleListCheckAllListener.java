/*
 * Click handler for the rows of the standard selection list. Row 0 is the select-all box: it
 * empties the selection and, if checked, adds every standard's rank label. Any other row toggles
 * one standard, found at position minus one because of that extra row, and then the list is
 * redrawn.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.CheckBox;

class ExamScheduleListCheckAllListener implements View.OnClickListener {

    final int position;
    final CheckBox checkBox;
    final ExamScheduleListActivity.SelectionAdapter adapter;

    ExamScheduleListCheckAllListener(ExamScheduleListActivity.SelectionAdapter adapter, int position, CheckBox checkBox) {
        this.adapter = adapter;
        this.position = position;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (position == 0) {
            adapter.selectedStandardIds.clear();
            if (checkBox.isChecked()) {
                for (int i = 0; i < adapter.standards.size(); i++) {
                    adapter.selectedStandardIds.add("" + adapter.standards.get(i).getRankLabel());
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // The contains check means a label is never added twice: the first tap adds it and the
            // second removes it.
            if (adapter.selectedStandardIds.contains("" + adapter.standards.get(position - 1).getRankLabel())) {
                adapter.selectedStandardIds.remove("" + adapter.standards.get(position - 1).getRankLabel());
            } else {
                adapter.selectedStandardIds.add("" + adapter.standards.get(position - 1).getRankLabel());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
