/*
 * Handles the reply to publishing an exam from the list. On status 0 it shows the server message
 * and calls loadExamList. Otherwise it shows the message and notifies the adapter so the rows
 * redraw from the data they already hold.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

class ExamScheduleListPublishListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamScheduleListActivity activity;

    ExamScheduleListPublishListener(ExamScheduleListActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        Log.d(ExamScheduleListActivity.TAG, "callWebserviceExamScheduleExamPublish : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            this.activity.dismissProgress();
            Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            this.activity.loadExamList();
            return;
        }
        this.activity.dismissProgress();
        Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
        this.activity.adapter.notifyDataSetChanged();
    }
}
