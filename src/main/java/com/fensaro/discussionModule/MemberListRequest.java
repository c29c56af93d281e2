/*
 * Volley string request for one page of class members. It sends the user id, class id, page size,
 * offset and a guest flag as form fields, and reads them from the activity at the moment Volley
 * builds the body.
 */
package com.fensaro.discussionModule;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class MemberListRequest extends com.android.volley.toolbox.StringRequest {
    final MemberListActivity activity;
    final boolean refresh;
    final String url;

    MemberListRequest(MemberListActivity memberListActivity, int method, String requestUrl, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, boolean refresh, String url) {
        super(method, requestUrl, listener, errorListener);
        this.activity = memberListActivity;
        this.refresh = refresh;
        this.url = url;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        HashMap params = new HashMap();
        params.put("user_id", activity.userId);
        params.put("class_id", activity.getIntent().getStringExtra("class_id"));
        // With refresh true, the offset is the number of members already loaded: pageSize 20 and
        // 40 loaded members asks for limit 20 offset 40. Otherwise the request starts at offset 0.
        if (refresh) {
            params.put("limit", "" + activity.pageSize);
            params.put("offset", "" + activity.members.size());
        } else {
            params.put("limit", "" + activity.pageSize);
            params.put("offset", "0");
        }
        // listType 3 sends guest_class 1, and every other type sends 0.
        if (activity.listType == 3) {
            params.put("guest_class", "1");
        } else {
            params.put("guest_class", "0");
        }
        // The url field is used only in this log line. The request itself goes to requestUrl,
        // which is given to the superclass.
        Log.e(activity.tag, "Url:" + url + " | Params:" + params);
        return params;
    }
}
