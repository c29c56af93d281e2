/*
 * Handles the JSON reply of the exam result admin request by reading its integer "status" field. A
 * status of 0 parses the whole body with Gson into ExamResultAdmin and hands its data to
 * populateResult. A status of 1 shows the server's "msg" and closes the screen. Any other value
 * shows a generic error and closes it.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;
import android.widget.Toast;

import com.fensaro.model.ExamResultAdmin;
import com.school365.csi.R;

import org.json.JSONObject;

class ExamResultAdminResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final ExamResultAdminActivity activity;

    ExamResultAdminResponseListener(ExamResultAdminActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        Log.i(ExamResultAdminActivity.TAG, "onResponse: >> " + response.toString());
        // optInt returns 0 when "status" is absent or not a number, so such a reply takes the
        // success path.
        if (response.optInt("status") == 0) {
            this.activity.populateResult(new com.google.gson.Gson().fromJson(response.toString(), ExamResultAdmin.class).getData());
        } else if (response.optInt("status") == 1) {
            Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            Toast.makeText(this.activity.context, this.activity.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
        this.activity.dismissProgress();
    }
}
