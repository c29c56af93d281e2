/*
 * Takes one page answer for the selected-audience list: it clears the request flag, stops on a
 * non-zero status, and otherwise grows the shared selectedItems and rebinds the list. The
 * activity's requesting, endReached, offset and totalCount fields are what the scroll listener
 * reads to decide whether to ask again.
 */
package com.fensaro.calenderModule;

import com.fensaro.classroom.utill.CommonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page (40 rows) of an event's selected audience: appends the "info" rows to selectedItems and
 * moves the offset on; an empty page marks the end of the list.
 */
class AudienceResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final SelectedAudienceActivity activity;

    AudienceResponseListener(SelectedAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.hideProgress();
        // Cleared before any check, so even a non-zero status lets the next scroll send a request.
        activity.requesting = false;
        if (response == null || response.optInt("status") != 0) {
            return;
        }
        JSONArray page = response.optJSONArray("info");
        if (page == null || page.length() == 0) {
            activity.endReached = true;
            return;
        }
        // An answer without "total" keeps the count already held.
        activity.totalCount = response.optInt("total", activity.totalCount);
        // The offset moves by 40 however many rows came; a page of 12 still moves it from 0 to 40.
        activity.offset = activity.offset + 40;
        for (int i = 0; i < page.length(); i++) {
            activity.selectedItems.put(page.optJSONObject(i));
        }
        if (activity.adapter == null) {
            activity.adapter = new SelectedAudienceAdapter(activity, activity.selectedItems);
            activity.audienceListView.setAdapter(activity.adapter);
        } else {
            activity.adapter.items = activity.selectedItems;
            activity.adapter.allItems = activity.selectedItems;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
