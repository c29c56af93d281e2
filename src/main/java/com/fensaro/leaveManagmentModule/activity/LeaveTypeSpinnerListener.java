/*
 * Stores the picked position as both pendingState and partialType on the apply-leave activity. It
 * then either blanks the total-days text or recomputes it through onSandwichRuleSelected,
 * depending on whether both dates are filled in.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.AdapterView;

class LeaveTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    LeaveTypeSpinnerListener(FacultyApplyLeaveActivity facultyApplyLeaveActivity) {
        this.activity = facultyApplyLeaveActivity;
    }

    final FacultyApplyLeaveActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.pendingState = position;
        activity.partialType = position;

        // Both date fields must hold text; if either is empty, the count is cleared rather than
        // computed from half a range.
        if (activity.etLeaveApplyFromDate.getText().toString().isEmpty() || activity.etLeaveApplyToDate.getText().toString().isEmpty()) {
            activity.txtTotaldaysCount.setText("");
        } else {
            activity.onSandwichRuleSelected(activity.pendingState);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
