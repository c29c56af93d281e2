/*
 * Handles the reply to publishing an exam from the details screen. On status 0 it shows the server
 * message, finishes the screen and then calls callGetExamData. Otherwise it only shows the
 * message.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

class ExamScheduleDetailsPublishListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsPublishListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        Log.d(ExamScheduleDetailsListActivity.TAG, "callWebserviceExamScheduleExamPublish : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            this.activity.dismissProgress();
            Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            // finish() only schedules the screen to close, so the next call still runs on this
            // activity.
            this.activity.finish();
            this.activity.callGetExamData();
            return;
        }
        this.activity.dismissProgress();
        Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
