/*
 * Handles the reply to deleting an exam's result from the list. On status 0 it shows the message,
 * sets that entry's status to 4, redraws that one row and then calls loadExamList. Otherwise it
 * shows the message and refreshes the whole adapter.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

class ExamScheduleListDeleteResultListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamScheduleListActivity activity;
    /**
     * Index into examList used for both the status update and notifyItemChanged, so it must still
     * point at the same entry when the reply arrives.
     */
    final int position;

    ExamScheduleListDeleteResultListener(ExamScheduleListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onResponse(JSONObject response) {
        Log.d(ExamScheduleListActivity.TAG, "callWebserviceExamScheduleResultDelete : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            this.activity.dismissProgress();
            Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            // Updates the row in place first, so it changes right away; loadExamList follows as a
            // separate step.
            this.activity.examList.get(this.position).setStatus(4);
            this.activity.adapter.notifyItemChanged(this.position);
            this.activity.loadExamList();
            return;
        }
        this.activity.dismissProgress();
        Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
        this.activity.adapter.notifyDataSetChanged();
    }
}
