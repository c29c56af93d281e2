package com.fensaro.calenderModule.ParentDashboardNew;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Shows the unread count of the answer (info[0].new_notification, status 0) on the dashboard's notification card.
 */
class NotificationCountResponseListener implements Response.Listener<String> {

    final DashboardActivity activity;

    NotificationCountResponseListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.setFragmentRefreshing(false);
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("status").equalsIgnoreCase("0")) {
                activity.notificationCount = Integer.parseInt(object.optJSONArray("info").optJSONObject(0).optString("new_notification"));
                activity.updateDashboardBadge(activity.notificationCount);
                activity.invalidateOptionsMenu();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
