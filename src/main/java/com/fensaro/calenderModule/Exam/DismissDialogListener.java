/*
 * Closes the activity's current dialog but keeps the dialog and adapter references and any
 * selection in place.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final StudentExamAnalysis activity;

    DismissDialogListener(StudentExamAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
