package com.fensaro.leaveManagmentModule.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the reason error once text is entered. Emptying the field again does not bring the error
 * back.
 */
class ReasonTextWatcher implements TextWatcher {

    final FacultyApplyLeaveActivity activity;

    ReasonTextWatcher(FacultyApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence.length() > 0) {
            activity.txtLeaveReason.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
