/*
 * Volley success handler for the audience screen's viewers list. It hides the progress dialog, and
 * when status is 0 and "viewers" holds at least one entry it binds a new DiscussionAdapter over
 * that array. Otherwise the list keeps whatever adapter it had.
 */
package com.fensaro.calenderModule;

import com.fensaro.activityViews.DiscussionAdapter;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class ViewersResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final AudienceVisit visit;

    ViewersResponseListener(AudienceVisit visit) {
        this.visit = visit;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        if (response.optInt("status") == 0) {
            if (response.optJSONArray("viewers") != null && response.optJSONArray("viewers").length() > 0) {
                DiscussionAdapter adapter = new DiscussionAdapter(visit, response.optJSONArray("viewers"));
                visit.listView.setAdapter(adapter);
            }
        }
    }
}
