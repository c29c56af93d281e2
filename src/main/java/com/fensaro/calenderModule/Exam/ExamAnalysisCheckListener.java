/*
 * Handles a tap on a row of the class selection list, where row 0 is an all-classes toggle and row
 * n stands for class n-1. Choices are kept as id strings in the adapter's selectedClassNames list.
 * The list is redrawn after each change so the checkboxes match it.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class ExamAnalysisCheckListener implements View.OnClickListener {
    final ExamAnalysis.ClassSelectionAdapter outer;
    final int position;
    final ExamAnalysis.ClassSelectionAdapter.SelectionViewHolder holder;

    ExamAnalysisCheckListener(ExamAnalysis.ClassSelectionAdapter outer, int position, ExamAnalysis.ClassSelectionAdapter.SelectionViewHolder holder) {
        this.outer = outer;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Row 0 always clears first; if its box is now checked, every class id is added back, and
        // if it is unchecked the selection stays empty.
        if (this.position == 0) {
            this.outer.selectedClassNames.clear();
            int i;
            if (this.holder.checkBox.isChecked()) {
                for(i = 0; i < this.outer.classResults.size(); ++i) {
                    this.outer.selectedClassNames.add(this.outer.classResults.get(i).getId() + "");
                }
            }

            this.outer.notifyDataSetChanged();
        } else {
            // Any other row toggles one id; for example, position 3 adds or removes the id of
            // classResults.get(2).
            if (this.outer.selectedClassNames.contains(this.outer.classResults.get(this.position - 1).getId() + "")) {
                this.outer.selectedClassNames.remove(this.outer.classResults.get(this.position - 1).getId() + "");
            } else {
                this.outer.selectedClassNames.add(this.outer.classResults.get(this.position - 1).getId() + "");
            }

            this.outer.notifyDataSetChanged();
        }

    }
}
