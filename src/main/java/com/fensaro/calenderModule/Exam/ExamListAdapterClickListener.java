/*
 * Tapping an exam row in the adapter passes that row's JSON to ExamList.setResultAndFinish with
 * the adapter's activity, the same path the list's item-click listener uses.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;

import org.json.JSONObject;

class ExamListAdapterClickListener implements View.OnClickListener {
    final ExamList.ExamListAdapter outer;
    final JSONObject exam;

    ExamListAdapterClickListener(ExamList.ExamListAdapter outer, JSONObject exam) {
        this.outer = outer;
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {
        ExamList.setResultAndFinish(this.outer.activity, this.exam);
    }
}
