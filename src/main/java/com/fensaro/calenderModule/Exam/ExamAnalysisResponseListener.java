package com.fensaro.calenderModule.Exam;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;

class ExamAnalysisResponseListener implements Response.Listener<JSONObject> {
    final StudentExamAnalysis activity;

    ExamAnalysisResponseListener(StudentExamAnalysis paramStudentExamAnalysis) {
        this.activity = paramStudentExamAnalysis;
    }

    @Override
    public void onResponse(JSONObject paramJSONObject) {
        Log.e(this.activity.TAG, "onResponse: " + paramJSONObject);
        // Dismissed before the status check, so the progress dialog closes on every response.
        CommonUtils.dismissProgressDialog();
        // Only status 0 counts as success; any other status leaves all views unchanged.
        if (paramJSONObject != null && paramJSONObject.optInt("status") == 0) {
            this.activity.totalTakenView.setText(paramJSONObject.optInt("appeared_in") + "/" + paramJSONObject.optString("total_exam"));
            this.activity.examDetailLayout.setVisibility(View.VISIBLE);
            this.activity.labelsLayout.setVisibility(View.VISIBLE);
            double d1 = paramJSONObject.optDouble("percentage");
            // Rounds to at most two decimals, e.g. 72.456 becomes 72.46, and 80 prints as 80.0.
            double d2 = Double.parseDouble(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(d1));
            this.activity.totalAvgView.setText(d2 + " / 100%");
            JSONArray jSONArray = paramJSONObject.optJSONArray("data");
            // With a missing or empty data array, any earlier result adapter stays in place.
            if (jSONArray != null && jSONArray.length() > 0) {
                this.activity.examList.setLayoutManager(new LinearLayoutManager(this.activity));
                this.activity.resultAdapter = new ExamAnalysisAdapter(jSONArray, this.activity);
                this.activity.examList.setAdapter(this.activity.resultAdapter);
            }
        }
    }
}
