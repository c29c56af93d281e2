/*
 * Clears the leave-reason field's error as soon as it holds any text. Emptying the field again
 * does not restore the error here.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ReasonTextWatcher implements TextWatcher {

    final FacultyApplyLeaveActivity activity;

    ReasonTextWatcher(FacultyApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            activity.txtLeaveReason.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
