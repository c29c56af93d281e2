/*
 * Hides the shared progress indicator and logs each response before checking it, so the indicator
 * clears whatever the outcome.
 */
package com.fensaro.calenderModule;

import android.util.Log;

import com.fensaro.classroom.utill.CommonUtil;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * On status 0, passes the whole response to onReportResponse, then stores the "report" and "app_data"
 * arrays through static setters.
 */
class DeliveryReportResponseListener implements Listener<JSONObject> {
    final DeliveryReport report;

    DeliveryReportResponseListener(DeliveryReport report) {
        this.report = report;
    }

    @Override
    public void onResponse(JSONObject response) {

        CommonUtil.hideProgress();
        Log.e(report.logTag, "onResponse: " + response);

        // optInt yields 0 for a missing status, so such a response is treated as success; a null
        // response or any other status changes nothing.
        if (response != null && response.optInt("status") == 0) {
            JSONArray audienceArray = response.optJSONArray("report");

            // onReportResponse runs first, before either array is stored.
            DeliveryReport.onReportResponse(report, response);
            // An empty or missing array skips its setter, so data stored earlier stays in place
            // instead of being cleared.
            if (audienceArray != null && audienceArray.length() > 0) {
                DeliveryReport.setAudienceJson(audienceArray);
            }
            JSONArray viewArray = response.optJSONArray("app_data");

            if (viewArray != null && viewArray.length() > 0) {
                DeliveryReport.setViewsJson(viewArray);
            }

        }

    }

}
