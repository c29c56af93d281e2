/*
 * Handles taps on the subject selection list, where row 0 is a select-all toggle and row n stands
 * for subject n-1. Chosen subject ids are stored as strings in the adapter's selectedSubjectNames
 * list. The list is redrawn after every change.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class ExamAnalysisSelectAllListener implements View.OnClickListener {
    final ExamAnalysis.ClassSelectionAdapter outer;
    final int position;
    final ExamAnalysis.ClassSelectionAdapter.SelectionViewHolder holder;

    ExamAnalysisSelectAllListener(ExamAnalysis.ClassSelectionAdapter outer, int position, ExamAnalysis.ClassSelectionAdapter.SelectionViewHolder holder) {
        this.outer = outer;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.position == 0) {
            int i;
            // Checking the toggle adds only ids not already present, so no duplicates appear;
            // unlike the class list, nothing is cleared first. Unchecking it empties the
            // selection.
            if (this.holder.checkBox.isChecked()) {
                for(i = 0; i < this.outer.subjectItems.size(); ++i) {
                    if (!this.outer.selectedSubjectNames.contains(this.outer.subjectItems.get(i).getId() + "")) {
                        this.outer.selectedSubjectNames.add(this.outer.subjectItems.get(i).getId() + "");
                    }
                }
            } else {
                this.outer.selectedSubjectNames.clear();
            }

            this.outer.notifyDataSetChanged();
        } else {
            // Other rows toggle a single id; for example, position 1 adds or removes the id of
            // subjectItems.get(0).
            if (this.outer.selectedSubjectNames.contains(this.outer.subjectItems.get(this.position - 1).getId() + "")) {
                this.outer.selectedSubjectNames.remove(this.outer.subjectItems.get(this.position - 1).getId() + "");
            } else {
                this.outer.selectedSubjectNames.add(this.outer.subjectItems.get(this.position - 1).getId() + "");
            }

            this.outer.notifyDataSetChanged();
        }

    }
}
