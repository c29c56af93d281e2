package com.fensaro.classroom;

import java.util.HashMap;
import java.util.Map;

class DiscussionRequest extends e.a.a.a.t {
    final ClassDiscussionDetailActivity activity;
    final String discussionId;

    DiscussionRequest(ClassDiscussionDetailActivity activity, int method, String url, e.a.a.s.b_2<String> listener, e.a.a.s.a_2 errorListener, String discussionId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.discussionId = discussionId;
    }

    @Override
    public Map<String, String> f() throws e.a.a.a_2 {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    @Override
    protected Map<String, String> i() throws e.a.a.a_2 {
        Map<String, String> params = new HashMap<>();
        params.put("discussion_id", this.discussionId);
        // Reads the user id from the activity when the request is built, not at construction.
        params.put("user_id", this.activity.currentUserId);
        return params;
    }
}
