/*
 * Appends one page of SMS delivery results to the status screen. On status 0 it advances offset by
 * 40, records total_data, clears any search text, adds each report item to the shared reports
 * array and creates or refreshes the list adapter. loading stays true after an empty page and is
 * false after a page with items.
 */
package com.fensaro.calenderModule;

import com.fensaro.classroom.utill.CommonUtil;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONObject;

class SentSmsStatusResponseListener implements Listener<JSONObject> {
    final SentSmsStatus status;

    SentSmsStatusResponseListener(SentSmsStatus status) {
        this.status = status;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject item;

        status.loading = false;
        if (response != null && response.optInt("status") == 0) {
            // Offset advances on every successful page, empty or not; after two pages it is 80.
            status.offset = status.offset + 40;
            status.pageCount = response.optInt("total_data", 0);
            if (status.searchField.getText().toString().length() > 0) {
                status.searchField.setText("");
            }
            CommonUtil.hideProgress();
            JSONArray transcriptArray = response.optJSONArray("report");
            if (transcriptArray.length() == 0) {
                status.loading = true;
            } else {
                status.loading = false;
            }
            for (int i = 0; i < transcriptArray.length(); i++) {
                item = transcriptArray.optJSONObject(i);
                status.reports.put(item);
            }

            // Nothing reaches the adapter until at least one item has accumulated across pages.
            if (status.reports == null || status.reports.length() <= 0) {
                return;
            }

            // The first non-empty result builds the adapter from this page's array; later pages
            // hand it the accumulated reports.
            if (status.adapter == null) {
                status.adapter = new SmsDeliveryAdapter(transcriptArray, status);
                status.reportList.setAdapter(status.adapter);
            } else {
                status.adapter.setItems(status.reports);
            }

        } else {
            CommonUtil.hideProgress();
        }

    }

}
