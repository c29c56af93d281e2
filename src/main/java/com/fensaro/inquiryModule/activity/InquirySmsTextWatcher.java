/*
 * Text watcher that copies the inquiry reference field into the activity's inquiryRef on each text
 * change. The activity then reads that value without querying the view; the before and after hooks
 * are empty.
 */
package com.fensaro.inquiryModule.activity;

import android.text.Editable;
import android.text.TextWatcher;

class InquirySmsTextWatcher  implements TextWatcher {
    final com.fensaro.inquiryModule.activity.SendSMSInInquiryActivity activity;

    InquirySmsTextWatcher(SendSMSInInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.inquiryRef = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
