/*
 * On a tap, passes the stored label and subtitle, plus two null arguments, to switchInstitute on a
 * new DashboardSessionCallback built around this listener, for the ExamResult screen.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class ExamResultDialogListener implements View.OnClickListener {
    final ExamResult result;
    final String label;
    final String subtitle;

    ExamResultDialogListener(ExamResult result, String label, String subtitle) {
        this.result = result;
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override
    public void onClick(View view) {
        new DashboardSessionCallback(this).switchInstitute(this.result, this.label, this.subtitle, null, null);
    }
}
