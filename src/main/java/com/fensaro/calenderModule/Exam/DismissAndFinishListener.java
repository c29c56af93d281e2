/*
 * Closes the institute dialog and then finishes ExamWise, so this button leaves the screen
 * entirely.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {
    final ExamWise examWise;

    DismissAndFinishListener(ExamWise examWise) {
        this.examWise = examWise;
    }

    @Override
    public void onClick(View view) {
        this.examWise.instituteDialog.dismiss();
        this.examWise.finish();
    }
}
