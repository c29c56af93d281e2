/*
 * Closes the leave balance popup when the view it is set on is clicked; the popup is the only
 * state it holds.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

class FacultyBalanceDismissListener implements View.OnClickListener {
    /** On close button click listener. */
    FacultyBalanceDismissListener(LeaveBalancePopup leaveBalancePopup) {
        this.dialog = leaveBalancePopup;
    }

    final LeaveBalancePopup dialog;
    @Override
    public void onClick(View view) {
        dialog.dismiss();

    }
}
