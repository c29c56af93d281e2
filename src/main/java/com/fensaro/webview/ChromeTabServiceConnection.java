/*
 * Hands the custom tabs client to GenericWebViewActivity when the browser's custom tabs service
 * connects. It sets that field back to null when the service disconnects, so code that reads
 * customTabsClient has to handle null.
 */
package com.fensaro.webview;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/**
 * Keeps GenericWebViewActivity's custom tabs client while Chrome's service is bound.
 */
class ChromeTabServiceConnection extends CustomTabsServiceConnection {
    final GenericWebViewActivity activity;

    ChromeTabServiceConnection(GenericWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        activity.customTabsClient = client;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.customTabsClient = null;
    }
}
