/*
 * Handles a notifications reply. It caches the raw text under notification1 plus the user id, has
 * the activity display it, then stops the refresh spinner and hides the loading bar.
 */
package com.fensaro.classroom;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fensaro.common.UserSession;

import app.storage.prefs.PrefsHelper;
class NotificationResponseListener2 implements Response.Listener<String> {
    final NotificationActivity activity;

    NotificationResponseListener2(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(NotificationActivity.TAG, "onResponse: " + response);
        PrefsHelper.put("notification1" + new UserSession(this.activity.context).getUserId(), response.toString());
        PrefsHelper.commit();
        this.activity.showNotifications(response);
        // The spinner is stopped only after showNotifications returns, so it stays visible while
        // the list is filled.
        this.activity.swipeRefresh.setRefreshing(false);
        this.activity.loadingProgress.setVisibility(View.GONE);
    }
}
