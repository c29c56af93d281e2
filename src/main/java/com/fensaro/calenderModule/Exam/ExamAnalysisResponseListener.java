/*
 * Renders an exam analysis response onto the activity: the taken-of-total count, the average
 * percentage and a per-exam result list backed by a new ExamAnalysisAdapter, which the search
 * listener later filters. The progress dialog is dismissed on every response, but the views change
 * only when status is 0.
 */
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

    ExamAnalysisResponseListener(StudentExamAnalysis activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e(this.activity.TAG, "onResponse: " + response);
        CommonUtils.dismissProgressDialog();
        if (response != null && response.optInt("status") == 0) {
            this.activity.totalTakenView.setText(response.optInt("appeared_in") + "/" + response.optString("total_exam"));
            this.activity.examDetailLayout.setVisibility(View.VISIBLE);
            this.activity.labelsLayout.setVisibility(View.VISIBLE);
            double percentage = response.optDouble("percentage");
            // Formats to at most two decimals with US symbols so the separator is a dot that
            // parseDouble accepts, e.g. 72.456 becomes "72.46" and then 72.46; a comma locale
            // would make the parse fail.
            double roundedPercentage = Double.parseDouble(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(percentage));
            this.activity.totalAvgView.setText(roundedPercentage + " / 100%");
            JSONArray results = response.optJSONArray("data");
            // A missing or empty data array leaves any earlier adapter and list contents in place.
            if (results != null && results.length() > 0) {
                this.activity.examList.setLayoutManager(new LinearLayoutManager(this.activity));
                this.activity.resultAdapter = new ExamAnalysisAdapter(results, this.activity);
                this.activity.examList.setAdapter(this.activity.resultAdapter);
            }
        }
    }
}
