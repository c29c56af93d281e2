/*
 * Volley success callback for the subject list. On status 0 it maps the JSON with Gson into the
 * activity's card model, replaces homeWorkList with its data and refreshes the subject adapter;
 * any other status toasts the msg text.
 */
package com.fensaro.HomeWorkModule.activities;

import android.util.Log;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.HomeWorkSubjectCardModel;

import org.json.JSONObject;

/**
 * Parses the subject list of the homework and refreshes the subject adapter.
 */
class InquiryResponseListener implements com.android.volley.Response.Listener<JSONObject> {

    final AddHomeWorkActivity activity;

    InquiryResponseListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.dismissProgress();
        Log.d("AddHomeWorkActivity", "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
        if (response.optInt("status") == 0) {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            // The whole response, not only its data array, is parsed, so the model has to mirror
            // the top-level JSON.
            activity.homeWorkCardModel = parser.fromJson(response.toString(), HomeWorkSubjectCardModel.class);

            CommonUtils.dismissProgressDialog();
            // Both branches clear the list and notify, so an empty data array empties the shown
            // subjects instead of keeping old ones.
            if (activity.homeWorkCardModel.getData().size() > 0) {
                activity.homeWorkList.clear();
                activity.homeWorkList.addAll(activity.homeWorkCardModel.getData());
                activity.subjectAdapter.notifyDataSetChanged();
            } else {
                activity.homeWorkList.clear();
                activity.subjectAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
