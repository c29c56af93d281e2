/*
 * TextWatcher for the SMS screen that copies the field's text into the activity's smsDate on every
 * change. The before and after callbacks do nothing.
 */
package com.fensaro.inquiryModule.activity;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {
    final SendSingleSMSFromDetailsActivity activity;

    InputTextWatcher(SendSingleSMSFromDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole current text, not just the changed range, so smsDate always equals the
        // field's content.
        activity.smsDate = s.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
