package com.fensaro.inquiryModule.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps activity.smsDate in step with the watched text field.
 */
class InputTextWatcher implements TextWatcher {
    final SendSingleSMSFromDetailsActivity activity;

    InputTextWatcher(SendSingleSMSFromDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int end, int after) {
        // Copies the whole current text, not just the changed span, so the field is always
        // mirrored in full.
        activity.smsDate = charSequence.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
