/*
 * Handles the reply to declaring a result from the exam list. On status 0 it shows the server
 * message and opens ExamResultAdminActivity with the activity's current examId. Otherwise it shows
 * the message and refreshes the whole list adapter.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

class ExamScheduleListDeclareResultListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamScheduleListActivity activity;

    ExamScheduleListDeclareResultListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        Log.d(ExamScheduleListActivity.TAG, "callWebserviceExamScheduleExamDeclareResult : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            this.activity.dismissProgress();
            Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            // Reads examId when the reply arrives, such as the value set by the item click
            // listener, and passes it as a String extra.
            this.activity.startActivity(new Intent(this.activity.context, ExamResultAdminActivity.class).putExtra("examId", "" + this.activity.examId));
            return;
        }
        this.activity.dismissProgress();
        Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
        this.activity.adapter.notifyDataSetChanged();
    }
}
