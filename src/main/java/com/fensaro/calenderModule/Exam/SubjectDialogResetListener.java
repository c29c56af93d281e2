/*
 * Dismisses the selection dialog and drops both the dialog and adapter references, discarding any
 * unconfirmed choices held in the adapter.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class SubjectDialogResetListener implements View.OnClickListener {
    final StudentExamAnalysis activity;

    SubjectDialogResetListener(StudentExamAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
        this.activity.dialog = null;
        this.activity.adapter = null;
    }
}
