/*
 * Closes the analysis dialog but, unlike the cancel listener, leaves the dialog and adapter fields
 * set.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class ExamAnalysisDismissListener implements View.OnClickListener {
    final ExamAnalysis analysis;

    ExamAnalysisDismissListener(ExamAnalysis analysis) {
        this.analysis = analysis;
    }

    @Override
    public void onClick(View view) {
        this.analysis.dialog.dismiss();
    }
}
