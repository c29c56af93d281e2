/*
 * Opens the exam-wise screen for one exam row, passing the row's exam_id as the examId extra;
 * optString is used, so a missing key does not throw.
 */
package com.fensaro.calenderModule.Exam;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

class ExamAnalysisOpenExamListener implements View.OnClickListener {
    final ExamAnalysis.ExamListAdapter outer;
    final JSONObject exam;

    ExamAnalysisOpenExamListener(ExamAnalysis.ExamListAdapter outer, JSONObject exam) {
        this.outer = outer;
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {
        this.outer.analysis.startActivity((new Intent(this.outer.analysis, ExamWise.class)).putExtra("examId", this.exam.optString("exam_id")));
    }
}
