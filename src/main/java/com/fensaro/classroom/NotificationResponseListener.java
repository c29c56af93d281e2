/*
 * Handles a page of notifications for NotificationActivity by appending each entry of the "info"
 * array as a NotificationItem. It hides the load-more spinner and shows the list. It refreshes the
 * adapter when new items arrive and clears loadingMore.
 */
package com.fensaro.classroom;

import android.view.View;

import com.fensaro.classroom.model.NotificationItem;
import com.fensaro.common.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NotificationResponseListener implements com.android.volley.Response.Listener<String> {
    final NotificationActivity activity;

    NotificationResponseListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // These views change before the response is validated, so an empty or failed reply still
        // updates them.
        this.activity.loadingMoreProgress.setVisibility(View.GONE);
        this.activity.notificationList.setVisibility(View.VISIBLE);
        if (NetworkUtil.isValid(response)) {
            try {
                JSONObject json = new JSONObject(response);
                int status = json.optInt("status");
                // Only status 0 is processed; any other status leaves the list unchanged.
                if (status == 0) {
                    try {
                        JSONArray info = json.optJSONArray("info");
                        if (info != null) {
                            for (int i = 0; i < info.length(); ++i) {
                                JSONObject item = info.getJSONObject(i);
                                // Items go after those already loaded, and NotificationMoreRequest
                                // uses that count as its next offset.
                                this.activity.notifications.add(new NotificationItem(item));
                            }
                        }

                        this.activity.loadingMoreProgress.setVisibility(View.GONE);
                        this.activity.loadingMore = false;
                        if (this.activity.notifications.size() > 0) {
                            // The adapter is notified only when this reply held at least one item;
                            // an empty or missing "info" array skips the refresh.
                            if (info != null && info.length() > 0) {
                                ((NotificationActivity.NotificationAdapter) this.activity.notificationList.getAdapter()).notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
