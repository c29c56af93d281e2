package com.fensaro.classroom;

import java.util.HashMap;
import java.util.Map;

class ClassMembersRequest extends e.a.a.a.t {
    final MemberDetailActivity activity;

    ClassMembersRequest(MemberDetailActivity activity, int method, String url, e.a.a.s.b_2 listener, e.a.a.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Declares a form-urlencoded Content-Type, matching the key/value pairs built below.
     */
    @Override
    public Map<String, String> f() throws e.a.a.a_2 {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> i() throws e.a.a.a_2 {
        // Values are read from the activity fields when this method runs, not when the request is
        // constructed.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", activity.userId);
        params.put("class_id", activity.classId);
        return params;
    }
}
