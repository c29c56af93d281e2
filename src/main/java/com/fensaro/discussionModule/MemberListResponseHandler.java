package com.fensaro.discussionModule;

import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

/**
 * Shows the server's "msg" as a long toast, whatever the status value is.
 */
class MemberListResponseHandler implements com.android.volley.Response.Listener<JSONObject> {
    final MemberListActivity activity;

    MemberListResponseHandler(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject jSONObject) {
        CommonUtils.dismissProgressDialog();
        try {
            // getInt throws when "status" is missing or not a number. In that case only the stack
            // trace is printed and no toast appears.
            if (jSONObject.getInt("status") == 0) {
                Toast.makeText(activity, jSONObject.optString("msg"), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, jSONObject.optString("msg"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
