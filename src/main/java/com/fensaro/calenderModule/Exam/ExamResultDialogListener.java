package com.fensaro.calenderModule.Exam;

import android.view.View;

/**
 * Holds a label and subtitle fixed at creation, so every click acts on those values.
 */
class ExamResultDialogListener implements View.OnClickListener {
    final ExamResult result;
    final String label;
    final String subtitle;

    ExamResultDialogListener(ExamResult examResult, String str, String str2) {
        this.result = examResult;
        this.label = str;
        this.subtitle = str2;
    }

    @Override
    public void onClick(View view) {
        // A new action is built on each click, and the last two arguments are always null here.
        new DashboardSessionCallback(this).switchInstitute(this.result, this.label, this.subtitle, null, null);
    }
}
