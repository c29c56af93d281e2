/*
 * JSON reply handler for a member detail action. It closes the shared progress dialog, then shows
 * the server's msg as a long toast.
 */
package com.fensaro.classroom;

import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class MemberDetailResponseListener implements Response.Listener<JSONObject> {
    final MemberDetailActivity activity;

    MemberDetailResponseListener(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        try {
            // Both branches show the same msg toast. getInt throws if status is missing, and that
            // case is only logged by the catch below.
            if (response.getInt("status") == 0)
                Toast.makeText(this.activity, response.optString("msg"), Toast.LENGTH_LONG).show();
            else
                Toast.makeText(this.activity, response.optString("msg"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
