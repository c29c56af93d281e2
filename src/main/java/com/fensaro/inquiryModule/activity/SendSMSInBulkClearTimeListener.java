/*
 * Click handler that hides the keyboard, clears the bulk SMS publish time and opens the time
 * picker so a new time is chosen.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class SendSMSInBulkClearTimeListener implements View.OnClickListener {
    final SendSMSInBulkActivity activity;

    SendSMSInBulkClearTimeListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        AppUtils.hideKeyboard(activity.activity);
        activity.edtSmsPublishTime.setText("");
        activity.showTimePicker();
    }
}
