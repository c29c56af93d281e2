/*
 * Handles a failed remove request by logging the message and closing the progress dialog. The
 * callback passed to removeInquiry is not called, so callers get no result on failure.
 */
package com.fensaro.inquiryModule.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class RemoveInquiryErrorListener implements Response.ErrorListener {
    final InquiryActionFragment fragment;

    RemoveInquiryErrorListener(InquiryActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(InquiryActionFragment.TAG, "Error" + error.getMessage());
        CommonUtils.dismissProgressDialog();
    }
}
