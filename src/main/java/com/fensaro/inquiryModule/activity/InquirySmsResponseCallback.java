/*
 * Retrofit callback for sending an SMS from an inquiry. The progress indicator is dismissed on
 * every outcome. A network failure goes to AppUtils.handleError without a toast, and a response
 * that has no body shows the generic error message.
 */
package com.fensaro.inquiryModule.activity;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InquirySmsResponseCallback   implements Callback<GenericAPIResponse> {
    final com.fensaro.inquiryModule.activity.SendSMSInInquiryActivity activity;

    InquirySmsResponseCallback(SendSMSInInquiryActivity activity) {
        this.activity = activity;
    }

    // Handle failure
    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.handleError(t);
    }

    // Handle response
    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {

        activity.dismissProgress();

        // A null response returns without any message, unlike a null body just below.
        if (response == null) {
            return;
        }

        GenericAPIResponse res = response.body();

        if (res == null) {
            AppUtils.showErrorMessage();
            return;
        }

        // Status 1 counts as success here, unlike the bulk publish callback, which uses 0. The
        // server message is toasted and the screen finishes with no result set. Other statuses
        // show the same toast and keep the form open.
        if (res.getStatus() == 1) {
            Toast.makeText(activity.context, res.getMsg(), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity.context, res.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
