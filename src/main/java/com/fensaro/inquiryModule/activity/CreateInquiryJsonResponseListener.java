/*
 * Handles the JSON reply to a create-inquiry request. It logs the reply, hides progress and toasts
 * the server's "msg" text.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

class CreateInquiryJsonResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final CreateNewInquiryActivity activity;

    CreateInquiryJsonResponseListener(CreateNewInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i(CreateNewInquiryActivity.TAG, "onResponse: >> " + response);
        activity.dismissProgress();
        // optInt gives 0 when "status" is missing or not numeric, so such replies take the
        // status-0 branch. Status 1 also closes the screen. Any other value shows nothing.
        if (response.optInt("status") == 1) {
            Toast.makeText(activity.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (response.optInt("status") == 0) {
            Toast.makeText(activity.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
