/*
 * Click handler that resets the whole date range on the bulk SMS screen. It clears both stored
 * dates and the to-date field text, then opens the from-date picker so the range is picked again
 * from its start.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class BulkSmsClearToDateClickListener implements View.OnClickListener {
    final com.fensaro.inquiryModule.activity.SendSMSInBulkActivity activity;

    BulkSmsClearToDateClickListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity.activity);
        activity.fromDate="";
        activity.toDate="";
        activity.edtSmsToDate.setText("");
        activity.showFromDatePicker();
    }
}
