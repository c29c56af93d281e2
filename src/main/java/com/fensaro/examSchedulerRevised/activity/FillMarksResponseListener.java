/*
 * Handles the marks data response. On status 0 it maps the whole JSON object to
 * ExamSchedulerFillMarks with the app's Gson, keeps the result in fillMarks and builds the tabs
 * from its class details.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import com.android.volley.Response;
import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExamSchedulerFillMarks;

import java.util.ArrayList;

import org.json.JSONObject;

class FillMarksResponseListener implements Response.Listener<JSONObject> {
    final ExamScheduleFillMarksActivity activity;

    FillMarksResponseListener(ExamScheduleFillMarksActivity examScheduleFillMarksActivity) {
        this.activity = examScheduleFillMarksActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i(ExamScheduleFillMarksActivity.TAG, "onResponse: >> " + response.toString());
        // This is done first, so the indicator closes whatever the status is.
        this.activity.dismissProgress();
        // A missing or non-zero status leaves fillMarks and the tabs untouched.
        if (response.has("status") && response.optInt("status") == 0) {
            this.activity.fillMarks = AppUtils.getGson().fromJson(response.toString(), ExamSchedulerFillMarks.class);
            this.activity.populateTabs((ArrayList) this.activity.fillMarks.getData().getClass_details());
        }
    }
}
