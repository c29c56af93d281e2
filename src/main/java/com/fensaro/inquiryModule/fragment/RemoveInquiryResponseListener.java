/*
 * Handles the remove reply: it closes the progress dialog, logs the JSON, then reports to the
 * callback.
 */
package com.fensaro.inquiryModule.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.InquiryListModel;
import com.google.gson.Gson;

import org.json.JSONObject;

class RemoveInquiryResponseListener implements Response.Listener<JSONObject> {
    final InquiryActionFragment fragment;
    final InquiryActionFragment.ResultCallback callback;

    RemoveInquiryResponseListener(InquiryActionFragment fragment, InquiryActionFragment.ResultCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        Log.i(InquiryActionFragment.TAG, "onResponse: >> " + response.toString());
        // A raw status of 1 leads to a Gson parse into InquiryListModel, and the callback runs
        // only if the parsed status is also 1, so a mismatch produces no callback at all. Any
        // other raw status reports 0 with an empty message.
        if (response.optInt("status") == 1) {
            InquiryListModel inquiryModel = new Gson().fromJson(response.toString(), InquiryListModel.class);
            if (inquiryModel.getStatus() == 1) {
                callback.onResult(inquiryModel.getStatus(), inquiryModel.getMsg());
            }
        } else {
            callback.onResult(0, "");
        }
    }
}
