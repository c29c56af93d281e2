/*
 * Volley success handler for the audience list. It first hides the shared progress dialog. On
 * status 0 it stores the "user_list" array on the visit screen and binds a new AudienceAdapter
 * over it to the list view; any other status shows a no-data toast.
 */
package com.fensaro.calenderModule;

import com.fensaro.calenderModule.adapter.AudienceAdapter;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class AudienceListResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final AudienceVisit visit;

    AudienceListResponseListener(AudienceVisit visit) {
        this.visit = visit;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        // A null response only hides the dialog, with no toast.
        if (response != null) {
            if (response.optInt("status") == 0) {
                visit.viewers = response.optJSONArray("user_list");
                visit.viewerAdapter = new AudienceAdapter(
                        visit, visit.viewers, false);
                visit.listView.setAdapter(visit.viewerAdapter);
            } else {
                CommonUtils.showNoDataToast(visit);
            }
        }
    }
}
