/*
 * Volley error handler for the create-inquiry request. It hides the progress indicator and shows a
 * long toast with the app's internet-error text, whatever kind of error arrived.
 */
package com.fensaro.inquiryModule.activity;

import android.widget.Toast;

import com.school365.csi.R;

class CreateInquiryErrorListener implements com.android.volley.Response.ErrorListener {

    final CreateNewInquiryActivity activity;

    CreateInquiryErrorListener(CreateNewInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.dismissProgress();
        Toast.makeText(activity.activity, R.string.internet_error, Toast.LENGTH_LONG).show();
    }
}
