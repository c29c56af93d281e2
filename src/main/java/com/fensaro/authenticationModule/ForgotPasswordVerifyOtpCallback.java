/*
 * Handles the verify-OTP reply on the forgot-password screen. Status 0 opens
 * AuthenticationPasswordChange with the stored otpId under FORGOT_USER_ID and finishes this
 * activity. Other statuses show the server message. Every path except a null response leaves the
 * OTP form showing with the verify button restored.
 */
package com.fensaro.authenticationModule;

import android.content.Intent;
import android.view.View;

import com.fensaro.model.GenericAPIResponse;
import com.fensaro.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ForgotPasswordVerifyOtpCallback implements Callback<GenericAPIResponse> {
    final AuthenticationForgotPasswordActivity activity;

    ForgotPasswordVerifyOtpCallback(AuthenticationForgotPasswordActivity forgotPasswordActivity) {
        super();
        activity = forgotPasswordActivity;
    }

    /**
     * A failure keeps the OTP form visible so the code can be entered again.
     */
    public void onFailure(Call<GenericAPIResponse> call, Throwable throwable) {
        activity.llEnterOtpContainer.setVisibility(View.VISIBLE);
        activity.llForgotPasswordContainer.setVisibility(View.GONE);
        activity.btnVerify.setVisibility(View.VISIBLE);
        activity.progressbarVerify.setVisibility(View.GONE);
        AppUtils.logError(throwable);
    }

    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        if(response == null) {
            activity.btnVerify.setVisibility(View.VISIBLE);
            activity.progressbarVerify.setVisibility(View.GONE);
            return;
        }

        GenericAPIResponse apiResponse = response.body();
        // An empty body shows the HTTP status message from Retrofit's Response, then reuses
        // onFailure for the view reset.
        if(apiResponse == null) {
            AppUtils.showMessage(response.message());
            onFailure(call, null);
            return;
        }
        if(apiResponse.getStatus() == 0) {
            Intent intent = new Intent(activity.context, AuthenticationPasswordChange.class);
            intent.putExtra("FORGOT_USER_ID", activity.otpId);
            activity.startActivity(intent);
            // finish() takes this screen off the back stack, so going back from the password
            // change does not return here.
            activity.finish();
        }
        else {
            AppUtils.showMessage(apiResponse.getMsg());
        }

        // This reset runs after both outcomes, including the success path.
        activity.llEnterOtpContainer.setVisibility(View.VISIBLE);
        activity.llForgotPasswordContainer.setVisibility(View.GONE);
        activity.btnVerify.setVisibility(View.VISIBLE);
        activity.progressbarVerify.setVisibility(View.GONE);
    }
}
