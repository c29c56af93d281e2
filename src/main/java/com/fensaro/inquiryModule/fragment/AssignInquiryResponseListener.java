/*
 * Handles the server reply to assignInquiry. It closes the progress dialog, logs the JSON, then
 * shows a toast on the fragment's activity: a confirmation naming the assigned user, or the
 * server's msg text.
 */
package com.fensaro.inquiryModule.fragment;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class AssignInquiryResponseListener implements Response.Listener<JSONObject> {
    final InquiryActionFragment fragment;
    final String assignedUserName;

    AssignInquiryResponseListener(InquiryActionFragment fragment, String assignedUserName) {
        this.fragment = fragment;
        this.assignedUserName = assignedUserName;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        Log.i(InquiryActionFragment.TAG, "onResponse: >> " + response.toString());
        // optInt returns 0 when status is missing or not a number, so such replies take the msg
        // branch.
        if (response.optInt("status") == 1) {
            Toast.makeText(this.fragment.activity, "Inquiry is assigned to " + this.assignedUserName, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.fragment.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
