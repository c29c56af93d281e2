/*
 * Handles the student result JSON reply. It always closes the progress indicator first. On status
 * 0, which includes a missing "status", it parses the body with Gson into ExamResultAdmin and
 * passes the data to populateDatas.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;

import com.fensaro.model.ExamResultAdmin;

import org.json.JSONObject;

class ExamResultStudentResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamResultStudentActivity activity;

    ExamResultStudentResponseListener(ExamResultStudentActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        Log.i(ExamResultStudentActivity.TAG, "onResponse: >> " + response.toString());
        this.activity.dismissProgress();
        // Any other status only closes the progress indicator, with no message and no change to
        // the screen.
        if (response.optInt("status") == 0) {
            this.activity.populateDatas(new com.google.gson.Gson().fromJson(response.toString(), ExamResultAdmin.class).getData());
        }
    }
}
