/*
 * Counts down the OTP resend wait and writes the remaining time into the activity's txtCountTime
 * on each tick. When the wait ends, it schedules ResendOtpResetRunnable one second later.
 */
package com.fensaro.authenticationModule;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

class OtpCountDownTimer3 extends CountDownTimer {
    final ForgotPasswordSendOtpCallback outer;

    OtpCountDownTimer3(ForgotPasswordSendOtpCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        outer = callback;
    }

    public void onFinish() {
        new Handler().postDelayed(new ResendOtpResetRunnable(this), 1000);
    }

    public void onTick(long millisUntilFinished) {
        // Example: with 29400 ms left, 29400/60000 = 0 gives "00" and (29400 % 60000)/1000 = 29
        // gives "29", so the text reads " in : 00:29".
        String minutes = String.format("%02d", millisUntilFinished / 60000);
        String seconds = String.format("%02d", ((int) ((millisUntilFinished % 60000) / 1000)));
        TextView countTimeView = outer.activity.txtCountTime;
        StringBuilder text = new StringBuilder();
        text.append(" in : ");
        text.append(minutes);
        text.append(":");
        text.append(seconds);
        countTimeView.setText(text.toString());
    }
}
