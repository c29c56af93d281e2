/*
 * Closes the analysis selection dialog and sets both the dialog and its adapter fields to null, so
 * later null checks on them, such as in the subject apply listener, see no open selection.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class ExamAnalysisCancelListener implements View.OnClickListener {
    final ExamAnalysis analysis;

    ExamAnalysisCancelListener(ExamAnalysis analysis) {
        this.analysis = analysis;
    }

    @Override
    public void onClick(View view) {
        this.analysis.dialog.dismiss();
        this.analysis.dialog = null;
        this.analysis.selectionAdapter = null;
    }
}
