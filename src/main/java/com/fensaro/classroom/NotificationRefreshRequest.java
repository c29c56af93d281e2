package com.fensaro.classroom;

import android.util.Log;

import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

class NotificationRefreshRequest extends e.a.a.a.t {
    final NotificationActivity activity;

    NotificationRefreshRequest(NotificationActivity activity, int method, String url, e.a.a.s.b_2 listener, e.a.a.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> f() throws e.a.a.a_2 {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> i() throws e.a.a.a_2 {
        Map params = new HashMap<>();
        params.put("institute_id", PrefsHelper.getPref("institute_id", "0"));
        params.put("institute_user_id", PrefsHelper.getPref("institute_user_id", "0"));
        params.put("limit", "" + this.activity.pageSize);
        params.put("offset", "0");
        params.put("year_id", String.valueOf(PrefsHelper.getIntPref("selected_year_id", 0)));
        Log.e(NotificationActivity.TAG, "getParams: " + params);
        return params;
    }
}
