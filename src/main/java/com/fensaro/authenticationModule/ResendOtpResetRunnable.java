/*
 * Re-enables OTP resend after the countdown, reaching the activity through the timer's callback.
 * It shows the resend row, puts "?" in place of the time and turns both texts teal, the same state
 * a send failure sets.
 */
package com.fensaro.authenticationModule;

import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

class ResendOtpResetRunnable implements Runnable {
    final OtpCountDownTimer3 outer;

    ResendOtpResetRunnable(OtpCountDownTimer3 timer) {
        super();
        outer = timer;
    }

    public void run() {
        AppUtils.setViewVisible(outer.outer.activity.llResendOtpContainer, true);
        outer.outer.activity.txtCountTime.setText("?");
        outer.outer.activity.txtCountTime.setTextColor(outer.outer.activity.getResources().getColor(R.color.teal_new));
        outer.outer.activity.txtResendOtp.setTextColor(outer.outer.activity.getResources().getColor(R.color.teal_new));
    }
}
