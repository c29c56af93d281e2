/*
 * Handles the reply to deleting an exam from the details screen. On status 0 it shows the server
 * message, starts the exam schedule list and closes this screen. On any other status it only shows
 * the message.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

class ExamScheduleDetailsDeleteExamListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsDeleteExamListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        Log.d(ExamScheduleDetailsListActivity.TAG, "callWebserviceExamScheduleExamDelete : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            this.activity.dismissProgress();
            Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this.activity.activity, ExamScheduleListActivity.class);
            this.activity.startActivity(intent);
            // Finishing after starting the list removes the details screen, so Back from the list
            // does not return to it.
            this.activity.finish();
            return;
        }
        this.activity.dismissProgress();
        Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
