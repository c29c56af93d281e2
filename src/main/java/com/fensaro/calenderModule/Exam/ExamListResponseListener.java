/*
 * Handles the exam list reply, closing the progress dialog first in both cases. Status 0 stores
 * the info array as allExams, fills the class spinner from it and shows the filters and list. Any
 * other status hides the list and filters and shows the reply's msg both in the empty-state text
 * and in a toast.
 */
package com.fensaro.calenderModule.Exam;

import android.view.View;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class ExamListResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamList list;

    ExamListResponseListener(ExamList list) {
        this.list = list;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        if (response != null && response.optInt("status") == 0) {
            this.list.allExams = response.optJSONArray("info");
            // allExams is set before the spinner is filled, so both use the same array.
            this.list.populateClassSpinner(this.list.allExams);
            this.list.dateLayout.setVisibility(View.VISIBLE);
            this.list.classLayout.setVisibility(View.VISIBLE);
            this.list.examListView.setVisibility(View.VISIBLE);
            this.list.noExamText.setVisibility(View.GONE);
        } else {
            this.list.examListView.setVisibility(View.GONE);
            this.list.noExamText.setVisibility(View.VISIBLE);
            this.list.noExamText.setText(response.optString("msg"));
            this.list.dateLayout.setVisibility(View.GONE);
            this.list.classLayout.setVisibility(View.GONE);
            Toast.makeText(this.list, "" + response.optString("msg"), Toast.LENGTH_SHORT).show();
        }

    }
}
