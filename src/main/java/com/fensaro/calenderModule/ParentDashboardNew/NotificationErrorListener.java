package com.fensaro.calenderModule.ParentDashboardNew;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Stops the notification card's loader when the count can't be had.
 */
class NotificationErrorListener implements Response.ErrorListener {

    final DashboardActivity activity;

    NotificationErrorListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.setFragmentRefreshing(false);
    }
}
