/*
 * Retrofit callback for the inquiry-details request. Both outcomes first hide the fragment's
 * progress, and failures go to AppUtils.handleError. A non-null body is stored on the fragment,
 * then either its data goes to populateDetails when the status is 1, or its message is shown as a
 * short toast.
 */
package com.fensaro.inquiryModule.fragment;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.InquiryDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InquiryDetailsCallback implements Callback<InquiryDetails> {

    final InquiryDetailsFragment fragment;

    InquiryDetailsCallback(InquiryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<InquiryDetails> call, Throwable t) {
        this.fragment.dismissProgress();
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<InquiryDetails> call, Response<InquiryDetails> response) {
        this.fragment.dismissProgress();
        if (response == null) return;
        // The body is stored even when its status is not 1, replacing any details held before.
        this.fragment.inquiryDetails = response.body();
        if (this.fragment.inquiryDetails == null) return;
        if (this.fragment.inquiryDetails.getStatus() == 1) {
            this.fragment.populateDetails(this.fragment.inquiryDetails.getData());
        } else {
            Toast.makeText(this.fragment.activity, this.fragment.inquiryDetails.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
