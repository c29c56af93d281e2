/*
 * Focus handler for a bulk SMS date field. The keyboard is hidden on every focus change; on
 * gaining focus, both stored dates are also cleared and the from-date picker opens, so the range
 * restarts.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class BulkSmsFocusResetListener implements View.OnFocusChangeListener{
    final com.fensaro.inquiryModule.activity.SendSMSInBulkActivity activity;

    BulkSmsFocusResetListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        AppUtils.hideKeyboard(activity.activity);
        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
            activity.fromDate="";
            activity.toDate="";
            activity.showFromDatePicker();
        }
    }
}
