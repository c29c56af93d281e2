/*
 * Keeps a SelectionAdapter's set of selected subject ids in step with its row checkboxes. Row 0
 * selects or clears every subject from its checkbox state, and any other row toggles one subject.
 * Ids are stored as strings built from getIdLabel, so add, contains and remove must use that same
 * form. Each change ends with notifyDataSetChanged so the rows redraw.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {
    final CreateExamSchedulerRevisedActivity.SelectionAdapter adapter;
    final int position;
    final CheckBox checkBox;

    CheckBoxClickListener(CreateExamSchedulerRevisedActivity.SelectionAdapter selectionAdapter, int position, CheckBox checkBox) {
        this.adapter = selectionAdapter;
        this.position = position;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // Position 0 is the "select all" row; the others map to subjects at position - 1
        if (this.position == 0) {
            // Clearing first means checking refills the set with each subject once, and unchecking
            // leaves it empty.
            this.adapter.selectedSubjectIds.clear();
            if (this.checkBox.isChecked()) {
                for (int i = 0; i < this.adapter.subjects.size(); i++) {
                    this.adapter.selectedSubjectIds.add("" + this.adapter.subjects.get(i).getIdLabel());
                }
            }
            this.adapter.notifyDataSetChanged();
            return;
        }
        // Example: position 3 toggles the id of subjects.get(2).
        if (this.adapter.selectedSubjectIds.contains("" + this.adapter.subjects.get(this.position - 1).getIdLabel())) {
            this.adapter.selectedSubjectIds.remove("" + this.adapter.subjects.get(this.position - 1).getIdLabel());
        } else {
            this.adapter.selectedSubjectIds.add("" + this.adapter.subjects.get(this.position - 1).getIdLabel());
        }
        this.adapter.notifyDataSetChanged();
    }
}
