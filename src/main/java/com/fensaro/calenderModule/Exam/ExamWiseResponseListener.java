/*
 * Handles one page reply for ExamWise. Status 0 passes the JSON to bindExamInfo; status 1 sets
 * hasMore to false, which stops the scroll listener from asking for further pages.
 */
package com.fensaro.calenderModule.Exam;

import android.util.Log;

import com.android.volley.Response;
import com.fensaro.classroom.utill.CommonUtil;

import org.json.JSONObject;

class ExamWiseResponseListener implements Response.Listener<JSONObject> {
    final ExamWise wise;

    ExamWiseResponseListener(ExamWise examWise) {
        this.wise = examWise;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        // Cleared first, whatever the status, so a later scroll to the end may request the next
        // page.
        this.wise.isLoading = false;
        Log.e(this.wise.TAG, "onResponse: " + jSONObject);
        CommonUtil.dismissProgress();
        if (jSONObject != null && jSONObject.optInt("status") == 0) {
            this.wise.bindExamInfo(jSONObject);
        } else if (jSONObject != null && jSONObject.optInt("status") == 1) {
            this.wise.hasMore = false;
        }
    }
}
