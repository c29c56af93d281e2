/*
 * Volley success handler for the follow-up request: it always clears the loading flag and the
 * progress dialog, and only when status is 1 parses the JSON with Gson into InquiryFollowList and
 * replaces both the full and the displayed follow-up lists. It then shows either the recycler view
 * or the empty-list text, depending on whether any follow-ups came back.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;
import android.view.View;

import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.InquiryFollowList;

import org.json.JSONObject;

class FollowupsResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final MyFollowupsActivity activity;

    FollowupsResponseListener(MyFollowupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("MyFollowups", "onResponse: >> " + response.toString());
        activity.loading = false;
        CommonUtils.dismissProgressDialog();
        // Any other status keeps the old lists and visibility unchanged; the status is checked on
        // the raw JSON and again on the parsed object.
        if (response.optInt("status") == 1) {
            InquiryFollowList inquiryFollowList = new com.google.gson.Gson().fromJson(response.toString(), InquiryFollowList.class);
            if (inquiryFollowList.getStatus() == 1) {
                activity.followups.clear();
                activity.displayedFollowups.clear();
                activity.followups.addAll(inquiryFollowList.getFollowup_list());
                activity.displayedFollowups.addAll(activity.followups);
                activity.followupAdapter.notifyDataSetChanged();
                if (inquiryFollowList.getFollowup_list().size() > 0) {
                    MyFollowupsActivity.txtNoFollowup.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    return;
                }
                MyFollowupsActivity.txtNoFollowup.setVisibility(View.VISIBLE);
                activity.recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
