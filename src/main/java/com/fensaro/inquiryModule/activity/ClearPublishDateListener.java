/*
 * On click, hides the keyboard, empties the bulk-SMS publish date field and reopens the date
 * picker so that a new choice replaces the old date.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class ClearPublishDateListener implements View.OnClickListener {
    final SendSMSInBulkActivity activity;

    ClearPublishDateListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(this.activity.activity);
        this.activity.edtSmsPublishDate.setText("");
        this.activity.showPublishDatePicker();
    }
}
