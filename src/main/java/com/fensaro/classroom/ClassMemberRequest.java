package com.fensaro.classroom;

import java.util.HashMap;
import java.util.Map;

class ClassMemberRequest extends e.a.a.a.t {
    final MemberDetailActivity activity;
    final String userId;

    ClassMemberRequest(MemberDetailActivity activity, int method, String url, e.a.a.s.b_2 listener, e.a.a.s.a_2 errorListener, String userId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public Map<String, String> f() throws e.a.a.a_2 {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> i() throws e.a.a.a_2 {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", this.userId);
        params.put("class_id", this.activity.classId);
        return params;
    }
}
