package com.fensaro.calenderModule.Exam;

import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {
    final ExamWise examWise;

    DismissAndFinishListener(ExamWise paramExamWise) {
        this.examWise = paramExamWise;
    }

    @Override
    public void onClick(View paramView) {
        // Dismissed before finish so the closing activity does not leak the dialog window.
        this.examWise.instituteDialog.dismiss();
        this.examWise.finish();
    }
}
