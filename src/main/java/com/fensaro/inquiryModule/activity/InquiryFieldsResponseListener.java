/*
 * Receives the inquiry form definition for CreateNewInquiryActivity, parses the whole reply with
 * Gson into CreateInquiryFields, and pushes its input fields, message templates and standards into
 * the activity. A status other than 1 shows the error dialog instead.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;

import com.android.volley.Response;
import com.fensaro.model.CreateInquiryFields;
import com.google.gson.Gson;

import org.json.JSONObject;

class InquiryFieldsResponseListener implements Response.Listener<JSONObject> {
    final CreateNewInquiryActivity activity;

    InquiryFieldsResponseListener(CreateNewInquiryActivity createNewInquiryActivity) {
        activity = createNewInquiryActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson;
        Log.i(CreateNewInquiryActivity.TAG, "onResponse: >> " + response.toString());
        activity.dismissProgress();
        if (response.optInt("status") == 1) {
            gson = new Gson();
            activity.inquiryFields = gson.fromJson(response.toString(), CreateInquiryFields.class);
            // An empty field list leaves the previous fields, templates and standards untouched;
            // otherwise the shared list is replaced in place before the redraw.
            if (activity.inquiryFields.getInput_fields().size() > 0) {
                activity.inputFields.clear();
                activity.inputFields.addAll(activity.inquiryFields.getInput_fields());
                activity.refreshInputFields();
                activity.populateMessageTemplates(activity.inquiryFields.getSms_template());
                activity.populateStandards(activity.inquiryFields.getStandards());
            }
        } else {
            activity.showErrorDialog();
        }
    }
}
