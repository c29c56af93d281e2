/*
 * Handles the server's reply to a create-exam save request. The shared progress dialog is hidden
 * and the reply is logged before anything else. A status of 0 then shows the server message and
 * closes the screen.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class CreateExamSaveResponseListener implements Response.Listener<JSONObject> {
    final CreateExamSchedulerRevisedActivity activity;

    CreateExamSaveResponseListener(CreateExamSchedulerRevisedActivity createExamActivity) {
        this.activity = createExamActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        Log.i(CreateExamSchedulerRevisedActivity.TAG, "onResponse: >> " + response.toString());
        // optInt returns 0 when "status" is missing or not a number, so such a reply takes the
        // success path. Any other status leaves the screen open with no message shown.
        if (response.optInt("status") == 0) {
            Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            // When opened from the list, it just finishes. Otherwise it returns RESULT_OK
            // with an empty intent to the caller.
            if (this.activity.openFromList == 1) {
                this.activity.finish();
            } else {
                Intent intent = new Intent();
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            }
        }
    }
}
