/*
 * Click handler on the forgot-password screen that hides the keyboard, then picks a path by
 * whether the local database holds any items.
 */
package com.fensaro.authenticationModule;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;

class ForgotPasswordClickListener implements View.OnClickListener {
    final AuthenticationForgotPasswordActivity activity;

    ForgotPasswordClickListener(AuthenticationForgotPasswordActivity companionActivity) {
        this.activity = companionActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(this.activity.activity);
        // With at least one stored item, otpSent is cleared and the country bottom sheet is shown
        // directly. With none, otpSent is set and the country list is loaded instead.
        if (new DatabaseUtils().getAllItems().size() > 0) {
            this.activity.otpSent = false;
            this.activity.showCountryBottomSheet();
            return;
        }
        this.activity.otpSent = true;
        this.activity.loadCountryList();
    }
}
