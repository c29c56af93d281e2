package com.fensaro.inquiryModule.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies every edit into the bean at fieldIndex, so the text survives re-render and reaches
 * validation and submit.
 */
class InquiryFieldTextWatcher implements TextWatcher {
    final int fieldIndex;
    final CreateNewInquiryActivity activity;

    InquiryFieldTextWatcher(CreateNewInquiryActivity createNewInquiryActivity, int a) {
        this.activity = createNewInquiryActivity;
        fieldIndex = a;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        activity.inputFields.get(fieldIndex).setData(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
