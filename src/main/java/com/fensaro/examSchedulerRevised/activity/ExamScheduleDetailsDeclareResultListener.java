/*
 * Handles the reply to declaring an exam's result from the details screen. On status 0 it shows
 * the server message and opens ExamResultAdminActivity for the same exam. Otherwise it only shows
 * the message.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

class ExamScheduleDetailsDeclareResultListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsDeclareResultListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        Log.d(ExamScheduleDetailsListActivity.TAG, "callWebserviceExamScheduleExamDeclareResult : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            this.activity.dismissProgress();
            Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            // Prefixing an empty string turns the exam id into a String under the "examId" extra.
            // The details screen is not finished, so it stays underneath.
            this.activity.startActivity(new Intent(this.activity.context, ExamResultAdminActivity.class).putExtra("examId", "" + this.activity.examId));
            return;
        }
        this.activity.dismissProgress();
        Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
