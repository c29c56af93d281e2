/*
 * Closes the ExamResult's institute dialog and then finishes that activity, so one tap leaves the
 * screen entirely.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class ExamResultCloseListener implements View.OnClickListener {
    final ExamResult result;

    ExamResultCloseListener(ExamResult examResult) {
        this.result = examResult;
    }

    @Override
    public void onClick(View view) {
        this.result.instituteDialog.dismiss();
        this.result.finish();
    }
}
