/*
 * Focus handler for the bulk SMS publish time field: the keyboard is hidden on any focus change,
 * and gaining focus also clears the time and opens the time picker.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class SendSMSInBulkPublishTimeFocusListener implements View.OnFocusChangeListener {
    final SendSMSInBulkActivity activity;

    SendSMSInBulkPublishTimeFocusListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        AppUtils.hideKeyboard(activity.activity);
        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
            activity.edtSmsPublishTime.setText("");
            activity.showTimePicker();
        }
    }
}
