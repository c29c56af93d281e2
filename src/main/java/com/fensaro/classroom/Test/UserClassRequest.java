package com.fensaro.classroom.Test;

import java.util.HashMap;
import java.util.Map;

import app.storage.prefs.PrefsHelper;
class UserClassRequest extends e.a.a.a.t {
    final TestDashboardFragment fragment;

    UserClassRequest(TestDashboardFragment fragment, int method, String url, e.a.a.s.b_2 listener, e.a.a.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    /**
     * The body is sent form-encoded, carrying the pairs returned by i().
     */
    @Override
    public Map<String, String> f() throws e.a.a.a_2 {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> i() throws e.a.a.a_2 {
        HashMap p = new HashMap();
        // user_id is filled from the fragment's instituteName field.
        p.put("user_id", this.fragment.instituteName);
        p.put("class_id", PrefsHelper.get("class_id", "17"));
        return p;
    }
}
