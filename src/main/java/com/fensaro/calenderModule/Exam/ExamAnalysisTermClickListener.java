/*
 * Applies a tapped department on the analysis screen. Its name becomes the department field's text
 * and its id the field's tag. The department itself is passed to selectDepartment, and the dialog
 * closes last.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class ExamAnalysisTermClickListener implements View.OnClickListener {
    final ExamAnalysis.ClassSelectionAdapter outer;
    final int position;

    ExamAnalysisTermClickListener(ExamAnalysis.ClassSelectionAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.outer.analysis.departmentField.setText(this.outer.departmentItems.get(this.position).getName());
        this.outer.analysis.departmentField.setTag(this.outer.departmentItems.get(this.position).getId());
        this.outer.analysis.selectDepartment(this.outer.departmentItems.get(this.position));
        this.outer.analysis.dialog.dismiss();
    }
}
