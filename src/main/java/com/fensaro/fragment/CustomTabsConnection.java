/*
 * Receives the custom tabs service binding for the guest dashboard. On connect it stores the
 * client and opens a new session for later tab launches; on disconnect it clears only the client
 * field.
 */
package com.fensaro.fragment;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

class CustomTabsConnection extends CustomTabsServiceConnection {
    final GuestDashboardFragment fragment;

    CustomTabsConnection(GuestDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        fragment.customTabsClient = customTabsClient;
        fragment.customTabsSession = fragment.customTabsClient.newSession(new CustomTabsCallback());
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        fragment.customTabsClient = null;
    }
}
