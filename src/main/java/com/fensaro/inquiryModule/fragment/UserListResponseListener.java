/*
 * On a status 1 reply, parses the JSON with Gson into InquiryUserList and replaces the contents of
 * the fragment's inquiryUsers.
 */
package com.fensaro.inquiryModule.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.fensaro.model.InquiryUserList;
import com.google.gson.Gson;

import org.json.JSONObject;

class UserListResponseListener implements Response.Listener<JSONObject> {
    final InquiryActionFragment fragment;

    UserListResponseListener(InquiryActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i(InquiryActionFragment.TAG, "onResponse: >> " + response.toString());
        if (response.optInt("status") == 1) {
            InquiryUserList userListModel = new Gson().fromJson(response.toString(), InquiryUserList.class);
            // Clearing and then adding keeps the same list object, so anything holding
            // inquiryUsers sees the new users. Replies with any other status leave the list
            // unchanged.
            this.fragment.inquiryUsers.clear();
            this.fragment.inquiryUsers.addAll(userListModel.getInquiry_users());
        }
    }
}
