/*
 * Keeps the selection adapter's selectedSubjectIds in step with taps on the subject list. The
 * first row selects or clears every subject, and each later row toggles one.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.CheckBox;

class SubjectSelectionClickListener implements View.OnClickListener {
    final ExamScheduleListActivity.SelectionAdapter adapter;
    final int position;
    final CheckBox checkBox;

    SubjectSelectionClickListener(ExamScheduleListActivity.SelectionAdapter selectionAdapter, int position, CheckBox checkBox) {
        this.adapter = selectionAdapter;
        this.position = position;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        if (this.position == 0) {
            // The set is emptied first, and the checkbox state read next decides whether it is
            // refilled with all subjects.
            adapter.selectedSubjectIds.clear();
            if (this.checkBox.isChecked()) {
                for (int i = 0; i < this.adapter.subjects.size(); i++) {
                    // Subjects are keyed by the string form of getIdLabel, which the toggle
                    // branches below compare against.
                    adapter.selectedSubjectIds.add("" + this.adapter.subjects.get(i).getIdLabel());
                }
            }
            this.adapter.notifyDataSetChanged();
        } else if (this.adapter.selectedSubjectIds.contains("" + this.adapter.subjects.get(this.position - 1).getIdLabel())) {
            this.adapter.selectedSubjectIds.remove("" + this.adapter.subjects.get(this.position - 1).getIdLabel());
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.selectedSubjectIds.add("" + this.adapter.subjects.get(this.position - 1).getIdLabel());
            this.adapter.notifyDataSetChanged();
        }
    }
}
