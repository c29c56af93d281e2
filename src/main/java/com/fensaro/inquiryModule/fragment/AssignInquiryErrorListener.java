/*
 * Handles a failed assign request from InquiryActionFragment.assignInquiry. It logs the error
 * message under the shared tag and closes the progress dialog that assignInquiry opened.
 */
package com.fensaro.inquiryModule.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class AssignInquiryErrorListener implements Response.ErrorListener {
    final InquiryActionFragment fragment;

    AssignInquiryErrorListener(InquiryActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(InquiryActionFragment.TAG, "Error" + error.getMessage());
        CommonUtils.dismissProgressDialog();
    }
}
