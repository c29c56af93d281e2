/*
 * Dialog button handler that closes the dialog and then finishes TakeExamMarks; the
 * fromParentDashboard extra is read, and both of its values lead to finish().
 */
package com.fensaro.calenderModule.Exam;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final TakeExamMarks activity;

    FinishOnClickListener(final TakeExamMarks takeExamMarks) {
        this.activity = takeExamMarks;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        dialog.cancel();
        dialog.dismiss();
        if (activity.getIntent().getBooleanExtra("fromParentDashboard", false)) {
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
