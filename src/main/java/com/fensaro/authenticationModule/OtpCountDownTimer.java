/*
 * Countdown for the OTP screen's resend row: each tick writes the time left as mm:ss into
 * txtCountTime, and on finish it enables llResendOtpContainer and turns both texts teal.
 */
package com.fensaro.authenticationModule;

import android.os.CountDownTimer;

import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

class OtpCountDownTimer extends CountDownTimer {
    final AuthenticationRegisterVerifyOtpActivity activity;

    OtpCountDownTimer(final AuthenticationRegisterVerifyOtpActivity activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        AppUtils.setViewEnabled(activity.llResendOtpContainer, true);
        activity.txtCountTime.setText("?");
        activity.txtCountTime.setTextColor(activity.getResources().getColor(R.color.teal_new));
        activity.txtResendOtp.setTextColor(activity.getResources().getColor(R.color.teal_new));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String min = String.format("%02d", (millisUntilFinished / 60000));
        // With 29000 ms left, min is 29000 / 60000 = 0, shown as "00", and sec is 29000 % 60000 /
        // 1000 = 29, so the text reads " in : 00:29".
        int sec = (int) (millisUntilFinished % 60000 / 1000);
        String paddedSec = String.format("%02d", sec);
        activity.txtCountTime.setText(" in : " + min + ":" + paddedSec);

    }
}
