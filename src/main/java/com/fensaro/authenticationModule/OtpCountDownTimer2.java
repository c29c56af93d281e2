/*
 * Countdown shown on the register OTP screen. Each tick writes the remaining time as minutes and
 * seconds. On finish it enables the resend container and recolors the timer and resend text.
 */
package com.fensaro.authenticationModule;

import android.os.CountDownTimer;

import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

class OtpCountDownTimer2 extends CountDownTimer {
    final AuthenticationRegisterVerifyOtpActivity activity;

    @Override
    public void onFinish() {
        AppUtils.setViewEnabled(this.activity.llResendOtpContainer, true);
        this.activity.txtCountTime.setText("?");
        this.activity.txtCountTime.setTextColor(this.activity.getResources().getColor(R.color.teal_new));
        this.activity.txtResendOtp.setTextColor(this.activity.getResources().getColor(R.color.teal_new));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds are split into minutes and remainder, each padded to two digits. For
        // example, 125000 ms gives 125 s and shows " in : 02:05".
        this.activity.txtCountTime.setText(" in : " + String.format("%02d", new Object[]{Long.valueOf((millisUntilFinished / 1000) / 60)}) + ":" + String.format("%02d", new Object[]{Integer.valueOf((int) ((millisUntilFinished / 1000) % 60))}));
    }

    OtpCountDownTimer2(AuthenticationRegisterVerifyOtpActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
