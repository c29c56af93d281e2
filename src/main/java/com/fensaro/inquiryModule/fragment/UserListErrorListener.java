/*
 * Logs a failed users-list request under the shared tag. inquiryUsers keeps what it held before,
 * and no dialog is closed because loadInquiryUsers opens none.
 */
package com.fensaro.inquiryModule.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserListErrorListener implements Response.ErrorListener {
    final InquiryActionFragment fragment;

    UserListErrorListener(InquiryActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(InquiryActionFragment.TAG, "Error" + error.getMessage());
    }
}
