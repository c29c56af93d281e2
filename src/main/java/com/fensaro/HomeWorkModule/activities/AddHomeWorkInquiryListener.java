/*
 * Volley success callback for the homework save request. It hides progress, and on status 0 it
 * points the subject adapter at the current class and date and requests the card list again. The
 * server's msg text is toasted for every response, successful or not.
 */
package com.fensaro.HomeWorkModule.activities;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Handles the server response after saving a homework and reloads the list on success.
 */
class AddHomeWorkInquiryListener implements com.android.volley.Response.Listener<JSONObject> {

    final AddHomeWorkActivity activity;

    AddHomeWorkInquiryListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.dismissProgress();
        // optInt gives 0 when status is absent, so a response without a status is treated as
        // success.
        if (response.optInt("status") == 0) {
            Log.d("### Set ClassId", "" + activity.classId);
            activity.subjectAdapter.setData(activity.classId, activity.selectedDate);
            activity.callWebServiceHomeWorkCardList();
        }
        Log.d("AddHomeWorkActivity", "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
        Toast.makeText(activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
