/*
 * Handles a tap on a row of a filter list by editing the adapter's shared selectedStandardIds
 * collection and then asking the adapter to redraw. Each id is the string form of an element's
 * getRankLabel(). Row 0 selects or clears every entry at once, and any other row toggles a single
 * entry.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.CheckBox;

import app.attendance.model.StudentRecord;

class ClassCheckListener implements View.OnClickListener {
    final ExamScheduleDateWiseListActivity.FilterListAdapter adapter;
    final int position;
    final CheckBox checkBox;

    ClassCheckListener(ExamScheduleDateWiseListActivity.FilterListAdapter adapter, int position, CheckBox checkBox) {
        this.adapter = adapter;
        this.position = position;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // Row 0 is the "select all" entry; the other rows are shifted by one.
        if (this.position == 0) {
            // The list is emptied first, so checking row 0 yields exactly one id per element with
            // no leftovers from earlier picks, and unchecking it leaves the collection empty.
            this.adapter.selectedStandardIds.clear();
            if (this.checkBox.isChecked()) {
                for (int i = 0; i < this.adapter.standards.size(); i++) {
                    adapter.selectedStandardIds.add("" + ((StudentRecord) this.adapter.standards.get(i)).getRankLabel());
                }
            }
            this.adapter.notifyDataSetChanged();
            return;
        }
        // Any other row maps to element position - 1. For example, row 3 toggles the id of
        // standards.get(2): the id is removed if present and added if absent.
        if (adapter.selectedStandardIds.contains("" + ((StudentRecord) this.adapter.standards.get(this.position - 1)).getRankLabel())) {
            adapter.selectedStandardIds.remove("" + ((StudentRecord) this.adapter.standards.get(this.position - 1)).getRankLabel());
        } else {
            adapter.selectedStandardIds.add("" + ((StudentRecord) this.adapter.standards.get(this.position - 1)).getRankLabel());
        }
        this.adapter.notifyDataSetChanged();
    }
}
