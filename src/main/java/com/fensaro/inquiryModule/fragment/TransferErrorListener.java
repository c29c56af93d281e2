/*
 * Handles a failed transfer request by logging the message and closing the progress dialog opened
 * by transferInquiry. The transfer's result callback is not called.
 */
package com.fensaro.inquiryModule.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.common.utils.CommonUtils;

class TransferErrorListener implements Response.ErrorListener {
    final InquiryActionFragment fragment;

    TransferErrorListener(InquiryActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(InquiryActionFragment.TAG, "Error" + error.getMessage());
        CommonUtils.dismissProgressDialog();
    }
}
