/*
 * Stores the Custom Tabs client on the InstituteName activity once the service binds, and opens a
 * new session from that client. On disconnect only the client field is cleared, so the session
 * field keeps its last value.
 */
package com.fensaro.activityViews;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/**
 * Keeps the custom tabs client and session of the activity
 */
class CustomTabsConnection extends CustomTabsServiceConnection {
    final InstituteName activity;

    CustomTabsConnection(InstituteName activity) {
        this.activity = activity;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        activity.customTabsClient = customTabsClient;
        activity.customTabsSession = activity.customTabsClient.newSession(new CustomTabsCallback());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.customTabsClient = null;
    }
}
