/*
 * Keeps one text field's bean in step with its EditText. Each change writes the entire current
 * text into the bean at fieldIndex in the activity's inputFields, so fieldIndex must match that
 * bean's position.
 */
package com.fensaro.inquiryModule.activity;

import android.text.Editable;
import android.text.TextWatcher;

class InquiryFieldTextWatcher implements TextWatcher {
    final int fieldIndex;
    final CreateNewInquiryActivity activity;

    InquiryFieldTextWatcher(CreateNewInquiryActivity createNewInquiryActivity, int fieldIndex) {
        this.activity = createNewInquiryActivity;
        this.fieldIndex = fieldIndex;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.inputFields.get(fieldIndex).setData(s.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
