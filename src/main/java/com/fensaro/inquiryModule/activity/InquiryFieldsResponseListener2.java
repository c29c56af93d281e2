/*
 * Volley listener for the inquiry form fields request: it ends the progress indicator, and on
 * status 1 parses the whole JSON into the activity's CreateInquiryFields and copies its input
 * fields and standards into the activity's lists.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;

import com.fensaro.model.CreateInquiryFields;

import org.json.JSONObject;

class InquiryFieldsResponseListener2 implements com.android.volley.Response.Listener<JSONObject> {
    final InquiryDashboardActivity activity;

    InquiryFieldsResponseListener2(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i(InquiryDashboardActivity.TAG, "onResponse: >> " +response.toString());
        activity.dismissProgress();
        if (response.optInt("status") == 1) {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            activity.createInquiryFields = parser.fromJson(response.toString(), CreateInquiryFields.class);
            // The lists change only when input fields are non-empty; inputFields is replaced, but
            // standardBeans is appended to.
            if (activity.createInquiryFields.getInput_fields().size() > 0){
                activity.inputFields.clear();
                activity.inputFields.addAll(activity.createInquiryFields.getInput_fields());
                activity.standardBeans.addAll(activity.createInquiryFields.getStandards());
            }
        }
    }
}
