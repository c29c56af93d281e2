/*
 * Volley error listener for NotificationActivity that hides the loading progress view when a
 * request fails.
 */
package com.fensaro.classroom;

import android.view.View;

class NotificationErrorListener2 implements com.android.volley.Response.ErrorListener {
    final NotificationActivity activity;

    NotificationErrorListener2(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.loadingProgress.setVisibility(View.GONE);
    }
}
