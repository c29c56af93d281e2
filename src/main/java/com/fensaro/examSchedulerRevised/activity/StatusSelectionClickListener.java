/*
 * Toggles exam statuses in the selection adapter's selectedStatusIds, with row 0 acting on all
 * statuses at once, and redraws the list after each change.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.CheckBox;

class StatusSelectionClickListener implements View.OnClickListener {
    final ExamScheduleListActivity.SelectionAdapter adapter;
    final int position;
    final CheckBox checkBox;

    /**
     * Row 0 is the select-all entry, and row n maps to statusLists n-1.
     */
    StatusSelectionClickListener(ExamScheduleListActivity.SelectionAdapter selectionAdapter, int position, CheckBox checkBox) {
        this.adapter = selectionAdapter;
        this.position = position;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // Row 0 clears the set, then refills it with every status id only if the checkbox reads
        // checked, so unchecking it deselects everything.
        if (this.position == 0) {
            adapter.selectedStatusIds.clear();
            if (this.checkBox.isChecked()) {
                for (int i = 0; i < adapter.statusLists.size(); i++) {
                    // Ids are kept as strings, so status id 7 is stored as "7".
                    adapter.selectedStatusIds.add("" + adapter.statusLists.get(i).getId());
                }
            }
            // Redraws every row so each checkbox matches the set.
            adapter.notifyDataSetChanged();
        } else if (adapter.selectedStatusIds.contains("" + adapter.statusLists.get(position - 1).getId())) {
            adapter.selectedStatusIds.remove("" + adapter.statusLists.get(position - 1).getId());
            adapter.notifyDataSetChanged();
        } else {
            adapter.selectedStatusIds.add("" + adapter.statusLists.get(position - 1).getId());
            adapter.notifyDataSetChanged();
        }
    }
}
