/*
 * Reacts to the send-OTP reply on the forgot-password screen by switching the activity's views
 * between the entry form and the OTP form. On status 0 it keeps the returned user id as otpId,
 * shows the OTP form and greys out the resend row. It then starts a 30-second OtpCountDownTimer3.
 * Other statuses and failures restore both buttons, re-enable resend with "?" as the countdown
 * text, and clear resendOtpRequested. A null response only restores the submit button.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.fensaro.model.AuthenticationSendOtpModel;
import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ForgotPasswordSendOtpCallback implements Callback<AuthenticationSendOtpModel> {
    final AuthenticationForgotPasswordActivity activity;

    ForgotPasswordSendOtpCallback(AuthenticationForgotPasswordActivity forgotPasswordActivity) {
        super();
        activity = forgotPasswordActivity;
    }

    /**
     * A failure restores both action buttons and shows the resend row in teal. It leaves unchanged
     * which form is visible.
     */
    public void onFailure(Call<AuthenticationSendOtpModel> call, Throwable throwable) {
        activity.btnVerify.setVisibility(View.VISIBLE);
        activity.progressbarVerify.setVisibility(View.GONE);
        activity.btnSubmit.setVisibility(View.VISIBLE);
        activity.progressbarSubmit.setVisibility(View.GONE);
        AppUtils.setViewVisible(activity.llResendOtpContainer, true);
        activity.txtCountTime.setText("?");
        activity.txtCountTime.setTextColor(activity.getResources().getColor(R.color.teal_new));
        activity.txtResendOtp.setTextColor(activity.getResources().getColor(R.color.teal_new));
        activity.resendOtpRequested = false;
        AppUtils.logError(throwable);
    }

    public void onResponse(Call<AuthenticationSendOtpModel> call, Response<AuthenticationSendOtpModel> response) {
        // A null response only restores the submit button. The verify button, resend row and
        // resendOtpRequested keep their current state.
        if(response == null) {
            activity.btnSubmit.setVisibility(View.VISIBLE);
            activity.progressbarSubmit.setVisibility(View.GONE);
            return;
        }

        AuthenticationSendOtpModel model = response.body();
        // An empty body goes through onFailure with a null throwable, so it gets the same view
        // reset as a network failure.
        if(model == null) {
            onFailure(call, null);
            return;
        }
        if(model.getStatus() == 0) {
            // otpId is later sent to the password-change screen as FORGOT_USER_ID by
            // ForgotPasswordVerifyOtpCallback.
            activity.otpId = model.getUser_id();
            activity.llEnterOtpContainer.setVisibility(View.VISIBLE);
            activity.llForgotPasswordContainer.setVisibility(View.GONE);
            activity.btnVerify.setVisibility(View.VISIBLE);
            activity.progressbarVerify.setVisibility(View.GONE);
            activity.btnSubmit.setVisibility(View.VISIBLE);
            activity.progressbarSubmit.setVisibility(View.GONE);
            activity.pageMessage.setText(activity.getResources().getString(R.string.verify_mobile_number));
            activity.pageMessageSmall.setText(activity.getResources().getString(R.string.verify_mobile_number_message_to_register));
            // The resend row stays hidden and grey while the countdown runs.
            // ResendOtpResetRunnable shows it again one second after the timer finishes.
            AppUtils.setViewVisible(activity.llResendOtpContainer, false);
            activity.txtCountTime.setTextColor(activity.getResources().getColor(R.color.grey_40));
            activity.txtResendOtp.setTextColor(activity.getResources().getColor(R.color.grey_40));
            // Counts down 30000 ms with a tick every 1000 ms. The timer holds this callback to
            // reach the activity's views.
            new OtpCountDownTimer3(this, 30000, 1000).start();
            activity.resendOtpRequested = false;
        }
        else {
            activity.btnVerify.setVisibility(View.VISIBLE);
            activity.progressbarVerify.setVisibility(View.GONE);
            activity.btnSubmit.setVisibility(View.VISIBLE);
            activity.progressbarSubmit.setVisibility(View.GONE);
            // A rejected request goes back to the entry form and shows the server's message as-is.
            activity.llEnterOtpContainer.setVisibility(View.GONE);
            activity.llForgotPasswordContainer.setVisibility(View.VISIBLE);
            AppUtils.setViewVisible(activity.llResendOtpContainer, true);
            activity.txtCountTime.setText("?");
            activity.txtCountTime.setTextColor(activity.getResources().getColor(R.color.teal_new));
            activity.txtResendOtp.setTextColor(activity.getResources().getColor(R.color.teal_new));
            activity.resendOtpRequested = false;
            AppUtils.showMessage(model.getMsg());
        }
    }
}
