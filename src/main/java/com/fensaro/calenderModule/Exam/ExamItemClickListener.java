/*
 * Handles a tap on an exam entry by starting an institute switch through SessionSaveCallback,
 * passing the exam id and name and null for the last two arguments.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

class ExamItemClickListener implements View.OnClickListener {

    final ExamWise examWise;
    final String examId;
    final String examName;

    ExamItemClickListener(ExamWise examWise, String examId, String examName) {
        this.examWise = examWise;
        this.examId = examId;
        this.examName = examName;
    }

    @Override
    public void onClick(View view) {
        new SessionSaveCallback(this).switchInstitute(examWise, examId, examName, null, null);
    }
}
