/*
 * Pull-to-refresh handler for notifications. Online, it asks the activity to fetch them from the
 * server; offline, it falls back to the copy cached under notification1 plus the user id.
 */
package com.fensaro.classroom;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;

import app.storage.prefs.PrefsHelper;
class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NotificationActivity activity;

    NotificationRefreshListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The offline branch reads the same key that NotificationResponseListener2 writes after
        // each fetch, for example notification142 for user id 42.
        if (NetworkUtil.isNetworkAvailable(this.activity.context))
            this.activity.fetchNotifications("https://app-backend.example/api/get_notifications");
        else if (PrefsHelper.contains("notification1" + new UserSession(this.activity.context).getUserId()))
            // Offline: show the cached notifications
            this.activity.showNotifications(PrefsHelper.getString("notification1" + new UserSession(this.activity.context).getUserId(), ""));
        else
            // Offline with nothing cached: nothing will answer, so the spinner is stopped here
            this.activity.swipeRefresh.setRefreshing(false);
    }
}
