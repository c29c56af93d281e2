/*
 * Focus handler for the bulk SMS to-date field. The keyboard is hidden on every focus change; on
 * gaining focus, the stored to-date and its field text are cleared and the from-date picker is
 * opened.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;

class BulkSmsToDateFocusListener  implements View.OnFocusChangeListener {
    final  SendSMSInBulkActivity activity;

    BulkSmsToDateFocusListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        AppUtils.hideKeyboard(activity.activity);
        if (hasFocus) {
            AppUtils.hideKeyboard(activity.activity);
            activity.toDate="";
            activity.edtSmsToDate.setText("");
            activity.showFromDatePicker();
        }
    }
}
