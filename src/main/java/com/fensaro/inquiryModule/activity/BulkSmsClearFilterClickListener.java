/*
 * Click handler on the bulk SMS screen that hides the keyboard, empties the activity's stored
 * to-date and opens the to-date picker so a new end date can be chosen.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class BulkSmsClearFilterClickListener implements View.OnClickListener {
    final com.fensaro.inquiryModule.activity.SendSMSInBulkActivity activity;

    BulkSmsClearFilterClickListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        activity.toDate="";
        activity.showToDatePicker();
    }
}
