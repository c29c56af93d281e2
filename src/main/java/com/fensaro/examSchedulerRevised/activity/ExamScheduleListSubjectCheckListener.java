/*
 * Click handler for the rows of the class selection list. Row 0 is the select-all box: it empties
 * selectedClassIds and, if checked, adds every class's id label as text. Any other row toggles the
 * class at position minus one, which skips the select-all row, and then the list is redrawn.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.CheckBox;

class ExamScheduleListSubjectCheckListener implements View.OnClickListener {

    final CheckBox checkBox;
    final ExamScheduleListActivity.SelectionAdapter adapter;
    final int position;

    ExamScheduleListSubjectCheckListener(ExamScheduleListActivity.SelectionAdapter adapter, int position, CheckBox checkBox) {
        this.adapter = adapter;
        this.position = position;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (position == 0) {
            adapter.selectedClassIds.clear();
            if (checkBox.isChecked()) {
                for (int i = 0; i < adapter.classes.size(); i++) {
                    adapter.selectedClassIds.add("" + adapter.classes.get(i).getIdLabel());
                }
            }

            adapter.notifyDataSetChanged();
        } else {

            // Checking contains before removing or adding keeps each id in the list at most once;
            // row 2, for example, maps to classes.get(1).
            if (adapter.selectedClassIds.contains("" + adapter.classes.get(position - 1).getIdLabel())) {
                adapter.selectedClassIds.remove("" + adapter.classes.get(position - 1).getIdLabel());
            } else {
                adapter.selectedClassIds.add("" + adapter.classes.get(position - 1).getIdLabel());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
