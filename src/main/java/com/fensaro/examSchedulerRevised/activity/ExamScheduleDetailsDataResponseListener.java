/*
 * Handles the exam details JSON reply. On status 0 it stores the parsed data on the activity,
 * reloads the screen through resetAndReload and copies the SMS balance into sendSmsOption.
 * Otherwise it shows the server's message. The progress indicator is closed on both paths.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;
import android.widget.Toast;

import com.fensaro.model.ExamSchedulerDataFromExamIdModel;
import com.school365.csi.R;

import org.json.JSONObject;

class ExamScheduleDetailsDataResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamScheduleDetailsListActivity activity;

    ExamScheduleDetailsDataResponseListener(ExamScheduleDetailsListActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        Log.d(ExamScheduleDetailsListActivity.TAG, "callWebserviceExamScheduleExamIdData : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            this.activity.dismissProgress();
            // Gson maps the whole reply onto ExamSchedulerDataFromExamIdModel, and only its data
            // part is kept in examDetailsData.
            this.activity.examDetailsData = new com.google.gson.Gson().fromJson(response.toString(), ExamSchedulerDataFromExamIdModel.class).getData();
            // A success reply with no data shows a no-data toast and returns before
            // resetAndReload. In that case examDetailsData is left null and sendSmsOption is not
            // updated.
            if (this.activity.examDetailsData == null) {
                Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                return;
            }
            this.activity.resetAndReload();
            this.activity.sendSmsOption = this.activity.examDetailsData.getSms_balance();
            return;
        }
        this.activity.dismissProgress();
        Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
