package com.fensaro.classroom;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the current owner, the class and the new owner as form fields.
 */
class OwnershipTransferRequest extends e.a.a.a.t {
    final MemberDetailActivity activity;
    final String newOwnerId;

    OwnershipTransferRequest(MemberDetailActivity classroomMemberDetailActivity, int method, String url, e.a.a.s.b_2 responseListener, e.a.a.s.a_2 errorListener, String newOwner) {
        super(method, url, responseListener, errorListener);
        activity = classroomMemberDetailActivity;
        newOwnerId = newOwner;
    }

    @Override
    public Map<String, String> f()
            throws e.a.a.a_2 {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> i()
            throws e.a.a.a_2 {
        Map<String, String> searchParams = new HashMap<String, String>();
        // Owner and class ids are read from the activity when the fields are built, not when the
        // request is constructed.
        searchParams.put("owner_id", activity.userId);
        searchParams.put("class_id", activity.classId);
        searchParams.put("new_owner", newOwnerId);
        return searchParams;
    }


}
