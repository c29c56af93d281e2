/*
 * Retrofit callback for the OTP check that comes before registration. On a success status it calls
 * registerUser with the mobile number and OTP it was built with, plus the name, password and
 * parent details held on the activity.
 */
package com.fensaro.authenticationModule;

import android.os.Handler;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OtpRegisterCallback implements Callback<GenericAPIResponse> {
    final AuthenticationRegisterVerifyOtpActivity activity;
    final String mobile;
    final String otp;

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        // A network failure restores the verify button and hides the progress bar at once, then
        // reports the error.
        this.activity.btnVerify.setVisibility(View.VISIBLE);
        this.activity.progressbarVerify.setVisibility(View.GONE);
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        if (response != null) {
            GenericAPIResponse res = response.body();
            // A missing body restores the controls immediately and returns, so neither a message
            // nor the delayed restore follows.
            if (res == null) {
                this.activity.btnVerify.setVisibility(View.VISIBLE);
                this.activity.progressbarVerify.setVisibility(View.GONE);
                return;
            }
            // Status 0 counts as success. Any other status only shows the server's message.
            if (res.getStatus() == 0) {
                this.activity.registerUser(this.mobile, this.otp, this.activity.name, this.activity.password, this.activity.parentMobile, this.activity.parentName);
            } else {
                AppUtils.showMessage(res.getMsg());
            }
            // Posted after either status, this brings the verify button back one second later on
            // the calling thread's looper.
            new Handler().postDelayed(new ShowRegisterVerifyButtonRunnable(this), 1000);
        }
    }

    OtpRegisterCallback(AuthenticationRegisterVerifyOtpActivity activity, String mobile, String otp) {
        this.activity = activity;
        this.mobile = mobile;
        this.otp = otp;
    }
}
