/*
 * Shows the tapped option's name in the faculty field and keeps the option's id as that field's
 * tag, then closes the dialog.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class ExamAnalysisTagClickListener implements View.OnClickListener {
    final ExamAnalysis.ClassSelectionAdapter outer;
    final int position;

    ExamAnalysisTagClickListener(ExamAnalysis.ClassSelectionAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.outer.analysis.facultyField.setText(this.outer.optionItems.get(this.position).getName());
        this.outer.analysis.facultyField.setTag(this.outer.optionItems.get(this.position).getId());
        this.outer.analysis.dialog.dismiss();
    }
}
