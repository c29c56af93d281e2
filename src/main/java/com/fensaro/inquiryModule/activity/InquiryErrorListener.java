/*
 * Volley error handler for CreateNewInquiryActivity requests: it logs the error under that
 * activity's tag, hides its progress indicator and shows its error dialog.
 */
package com.fensaro.inquiryModule.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InquiryErrorListener implements Response.ErrorListener {
    final CreateNewInquiryActivity activity;

    InquiryErrorListener(CreateNewInquiryActivity createNewInquiryActivity) {
        activity = createNewInquiryActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.i(CreateNewInquiryActivity.TAG, "onErrorResponse: " + volleyError);
        activity.dismissProgress();
        activity.showErrorDialog();
    }
}
