/*
 * Reads the tapped item from the AdapterView and passes it to ExamList.setResultAndFinish; the
 * cast requires the adapter to hold JSONObject items.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class ExamListItemClickListener implements AdapterView.OnItemClickListener {
    final ExamList list;

    ExamListItemClickListener(ExamList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        JSONObject exam = (JSONObject)parent.getItemAtPosition(position);
        ExamList.setResultAndFinish(this.list, exam);
    }
}
