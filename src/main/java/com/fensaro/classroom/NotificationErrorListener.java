/*
 * On any Volley error, stops the activity's swipe-refresh spinner and hides its loading progress,
 * leaving the shown notifications as they are.
 */
package com.fensaro.classroom;

import android.view.View;

class NotificationErrorListener implements com.android.volley.Response.ErrorListener {

    final NotificationActivity activity;


    NotificationErrorListener(NotificationActivity notificationActivity) {
        activity = notificationActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        activity.swipeRefresh.setRefreshing(false);
        activity.loadingProgress.setVisibility(View.GONE);
    }


}
