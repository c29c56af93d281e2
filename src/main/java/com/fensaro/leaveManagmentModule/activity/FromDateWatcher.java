/*
 * Keeps the apply-leave form in step with the from-date text. An empty value flags an error and
 * locks the to-date field. A non-empty value clears the error, unlocks the field and recomputes
 * the day total.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.school365.csi.R;

class FromDateWatcher implements TextWatcher {

    final FacultyApplyLeaveActivity activity;

    FromDateWatcher(FacultyApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The to-date field can only be used once a from-date is present.
        if (s.length() == 0) {
            activity.txtLeaveApplyFromDate.setError(activity.getString(R.string.please_select_from_date));
            activity.etLeaveApplyToDate.setEnabled(false);
            activity.etLeaveApplyToDate.setClickable(false);
        } else {
            activity.txtLeaveApplyFromDate.setError(null);
            activity.etLeaveApplyToDate.setEnabled(true);
            activity.etLeaveApplyToDate.setClickable(true);
        }
        if (s.length() > 0) {
            // Uses the current to-date text, which may still be empty when only the from-date has
            // been set.
            activity.dayCount = FacultyApplyLeaveActivity.daysBetween(activity.etLeaveApplyFromDate.getText().toString(), activity.etLeaveApplyToDate.getText().toString());
            // One is added to the daysBetween result and shown as a float, so a result of 2
            // displays as 3.0.
            activity.txtTotaldaysCount.setText(String.valueOf(activity.dayCount + 1.0F));

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
