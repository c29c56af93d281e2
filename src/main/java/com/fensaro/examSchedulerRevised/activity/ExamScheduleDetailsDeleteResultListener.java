/*
 * Handles the reply to deleting an exam's result from the details screen. On status 0 it shows the
 * server message and then calls callGetExamData. Otherwise it only shows the message.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

class ExamScheduleDetailsDeleteResultListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsDeleteResultListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        Log.d(ExamScheduleDetailsListActivity.TAG, "callWebserviceExamScheduleResultDelete : onResponse: >> " + response.toString());
        // optInt yields 0 when "status" is missing, so such a reply is treated as success.
        if (response.optInt("status") == 0) {
            this.activity.dismissProgress();
            Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            this.activity.callGetExamData();
            return;
        }
        this.activity.dismissProgress();
        Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
