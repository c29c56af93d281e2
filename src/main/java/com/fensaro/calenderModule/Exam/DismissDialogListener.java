package com.fensaro.calenderModule.Exam;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final StudentExamAnalysis activity;

    DismissDialogListener(StudentExamAnalysis paramStudentExamAnalysis) {
        this.activity = paramStudentExamAnalysis;
    }

    @Override
    public void onClick(View paramView) {
        // Only dismisses; the dialog and adapter fields keep their references.
        this.activity.dialog.dismiss();
    }
}
