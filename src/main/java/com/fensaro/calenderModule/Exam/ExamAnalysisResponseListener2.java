/*
 * Volley success callback for ExamAnalysis: closes the progress dialog and logs the response. On
 * status 0 it shows the "info" array in a new ExamListAdapter on the list view; a null response or
 * any other status shows a no-data toast and hides the list.
 */
package com.fensaro.calenderModule.Exam;

import android.util.Log;
import android.view.View;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class ExamAnalysisResponseListener2 implements com.android.volley.Response.Listener<JSONObject> {

    final ExamAnalysis analysis;

    ExamAnalysisResponseListener2(ExamAnalysis examAnalysis) {
        this.analysis = examAnalysis;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        Log.e(analysis.logTag, "onResponse: "+response );
        if (response != null && response.optInt("status") == 0) {
            // A new adapter is built for each successful response and stored on the activity,
            // where the search listener looks it up.
            analysis.examAdapter = analysis.new ExamListAdapter(analysis,response.optJSONArray("info"));
            analysis.studentListView.setAdapter(analysis.examAdapter);
            analysis.studentListView.setVisibility(View.VISIBLE);
        } else {
            CommonUtils.showNoDataToast(analysis);
            analysis.studentListView.setVisibility(View.GONE);
        }
    }
}
