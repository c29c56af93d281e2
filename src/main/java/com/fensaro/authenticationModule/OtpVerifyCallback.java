/*
 * Retrofit callback for a plain OTP verification on the register OTP screen. It only reports
 * non-success messages and then restores the verify button.
 */
package com.fensaro.authenticationModule;

import android.os.Handler;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OtpVerifyCallback implements Callback<GenericAPIResponse> {
    final AuthenticationRegisterVerifyOtpActivity activity;

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        this.activity.btnVerify.setVisibility(View.VISIBLE);
        this.activity.progressbarVerify.setVisibility(View.GONE);
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        if (response != null) {
            GenericAPIResponse genericAPIResponse = response.body();
            // Status 0 shows nothing. A null body also skips the message but still reaches the
            // delayed restore below.
            if (genericAPIResponse != null && genericAPIResponse.getStatus() != 0) {
                AppUtils.showMessage(genericAPIResponse.getMsg());
            }
            // The restore waits one second on a Handler tied to the calling thread's looper.
            new Handler().postDelayed(new ShowOtpVerifyButtonRunnable(this), 1000);
        }
    }

    OtpVerifyCallback(AuthenticationRegisterVerifyOtpActivity activity) {
        this.activity = activity;
    }
}
