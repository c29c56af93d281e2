/*
 * Handles the reply to deleting the exam at a given list position. On status 0 it removes that
 * entry from examList, redraws the list and shows the server message. Otherwise it only shows the
 * message.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

class ExamScheduleListDeleteExamListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamScheduleListActivity activity;
    /**
     * Index of the entry when the listener was made. examList must still hold that entry at the
     * same index when the reply comes, because remove uses it directly.
     */
    final int position;

    ExamScheduleListDeleteExamListener(ExamScheduleListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onResponse(JSONObject response) {
        Log.d(ExamScheduleListActivity.TAG, "callWebserviceExamScheduleExamDelete : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            this.activity.dismissProgress();
            this.activity.examList.remove(this.position);
            this.activity.adapter.notifyDataSetChanged();
            Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.dismissProgress();
        Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
