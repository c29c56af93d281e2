/*
 * Appends one page of view records to the total-views screen. On status 0 it advances offset by
 * 40, stores total_data as pageCount, clears any search text, adds each app_data item to the
 * shared views array and builds or refreshes the recycler adapter. An empty page sets loading
 * true, and since the scroll listener loads only while loading is false, it stops asking for more.
 */
package com.fensaro.calenderModule;

import com.fensaro.classroom.utill.CommonUtil;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONObject;

class TotalViewsResponseListener implements Listener<JSONObject> {
    final TotalViewsStatus status;

    TotalViewsResponseListener(TotalViewsStatus status) {
        this.status = status;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject item;
        status.loading = false;
        if (response != null && response.optInt("status") == 0) {
            // Offset counts the items already requested; after two successful pages it is 80, and
            // the next scroll load starts there.
            status.offset = status.offset + 40;
            status.pageCount = response.optInt("total_data", 0);
            // Setting empty text makes the search watcher, when attached, reset allLoaded to false
            // so that scrolling can load again.
            if (status.searchField.getText().toString().length() > 0) {
                status.searchField.setText("");
            }
            CommonUtil.hideProgress();
            JSONArray alertArray = response.optJSONArray("app_data");

            if (alertArray.length() == 0) {
                status.loading = true;
            } else {
                status.loading = false;
            }
            for (int i = 0; i < alertArray.length(); i++) {
                item = alertArray.optJSONObject(i);
                status.views.put(item);
            }

            if (status.views == null || status.views.length() <= 0) {
                return;
            }

            // The adapter is built once, from the first non-empty page; later pages pass the whole
            // accumulated views array to setData.
            if (status.adapter == null) {
                status.adapter = status.new ViewsAdapter(
                        alertArray, status, status.scheduleType);
                status.recyclerView.setAdapter(status.adapter);
            } else {
                status.adapter.setData(status.views);
            }

        } else {
            CommonUtil.hideProgress();
        }

    }
}
