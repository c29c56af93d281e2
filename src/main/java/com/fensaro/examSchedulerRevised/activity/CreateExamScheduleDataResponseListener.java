/*
 * Loads an existing exam's schedule from a server reply into the create-exam activity. On status 0
 * the whole JSON is parsed again with Gson into ExamSchedulerDataFromExamIdModel, and its data is
 * stored in activity.examData and passed to populateExam. Any other status shows the server's
 * message instead. The progress dialog is dismissed on every path.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.model.ExamSchedulerDataFromExamIdModel;
import com.google.gson.Gson;
import com.school365.csi.R;

import org.json.JSONObject;

class CreateExamScheduleDataResponseListener implements Response.Listener<JSONObject> {
    final CreateExamSchedulerRevisedActivity activity;

    CreateExamScheduleDataResponseListener(CreateExamSchedulerRevisedActivity createExamActivity) {
        this.activity = createExamActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d(CreateExamSchedulerRevisedActivity.TAG, "callWebserviceExamScheduleExamIdData : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            this.activity.dismissProgress();
            this.activity.examData = new Gson().fromJson(response.toString(), ExamSchedulerDataFromExamIdModel.class).getData();
            // A status-0 reply without a data object leaves examData null and only shows the
            // no-data toast, so populateExam is never called with null.
            if (this.activity.examData == null) {
                Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                return;
            } else {
                this.activity.populateExam(this.activity.examData);
                return;
            }
        }
        this.activity.dismissProgress();
        Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
