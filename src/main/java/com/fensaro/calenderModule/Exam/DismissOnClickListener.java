/*
 * Dialog button handler that cancels and then dismisses the dialog that was clicked, leaving the
 * TakeExamMarks screen open.
 */
package com.fensaro.calenderModule.Exam;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {

    final TakeExamMarks activity;

    DismissOnClickListener(final TakeExamMarks takeExamMarks) {
        this.activity = takeExamMarks;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        dialog.cancel();
        dialog.dismiss();
    }
}
