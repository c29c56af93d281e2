package com.fensaro.calenderModule.ParentDashboardNew;

import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks how many of the member's notifications of the year are unread.
 */
class NotificationCountRequest extends com.android.volley.toolbox.StringRequest {

    final DashboardActivity activity;
    final String yearId;

    NotificationCountRequest(DashboardActivity activity, int method, String url, NotificationCountResponseListener listener, NotificationErrorListener errorListener, String yearId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.yearId = yearId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", ""));
        params.put("year_id", yearId);
        return params;
    }
}
