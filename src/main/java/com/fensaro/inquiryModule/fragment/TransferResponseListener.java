/*
 * Reports a transfer reply to its callback after logging the JSON and closing the progress dialog.
 */
package com.fensaro.inquiryModule.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class TransferResponseListener implements Response.Listener<JSONObject> {
    final InquiryActionFragment fragment;
    final InquiryActionFragment.ResultCallback callback;

    TransferResponseListener(InquiryActionFragment fragment, InquiryActionFragment.ResultCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i(InquiryActionFragment.TAG, "onResponse: >> " + response.toString());
        CommonUtils.dismissProgressDialog();
        // Success passes status 1 with the server's msg, which optString turns into an empty
        // string when absent. A missing, non-numeric or other status becomes 0 with an empty
        // message, so callbacks only need to test for 1.
        if (response.optInt("status") == 1) {
            callback.onResult(response.optInt("status"), response.optString("msg"));
        } else {
            callback.onResult(0, "");
        }
    }
}
