/*
 * Volley string request that asks the server to move a class to a new owner. It sends the current
 * owner, the class and the new owner's id as form fields, and its only header is the form
 * Content-Type.
 */
package com.fensaro.classroom;

import java.util.HashMap;
import java.util.Map;

class OwnershipTransferRequest extends com.android.volley.toolbox.StringRequest {
    final MemberDetailActivity activity;
    final String newOwnerId;

    OwnershipTransferRequest(MemberDetailActivity classroomMemberDetailActivity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, String newOwner) {
        super(method, url, responseListener, errorListener);
        activity = classroomMemberDetailActivity;
        newOwnerId = newOwner;
    }

    @Override
    public Map<String, String> getHeaders()
            throws com.android.volley.AuthFailureError {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams()
            throws com.android.volley.AuthFailureError {
        // owner_id and class_id are read from the activity when Volley builds the body, not when
        // the request is created, so they are the activity's values at send time.
        Map<String, String> searchParams = new HashMap<String, String>();
        searchParams.put("owner_id", activity.userId);
        searchParams.put("class_id", activity.classId);
        searchParams.put("new_owner", newOwnerId);
        return searchParams;
    }


}
