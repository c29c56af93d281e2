/*
 * Handles a JSON reply by closing the shared progress dialog and showing the server's msg as a
 * long toast.
 */
package com.fensaro.discussionModule;

import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class MemberListResponseHandler implements com.android.volley.Response.Listener<JSONObject> {
    final MemberListActivity activity;

    MemberListResponseHandler(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        try {
            // Both branches show the same toast. getInt throws when status is missing or not a
            // number; that case is caught and only logged, so no toast appears.
            if (response.getInt("status") == 0) {
                Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
