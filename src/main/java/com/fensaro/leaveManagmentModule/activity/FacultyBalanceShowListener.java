/*
 * Retries the leave balance load from the popup's no-connection state by showing the progress bar,
 * hiding the no-connection layout, then calling loadLeaveBalance.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

class FacultyBalanceShowListener implements View.OnClickListener {
    /** On try button click listener. */
    FacultyBalanceShowListener(LeaveBalancePopup leaveBalancePopup) {
        this.dialog = leaveBalancePopup;
    }

    /** Dialog object. */
    final LeaveBalancePopup dialog;

    @Override
    public void onClick(View view) {
        dialog.progressBar.setVisibility(View.VISIBLE);
        dialog.noConnectionLayout.setVisibility(View.GONE);
        dialog.loadLeaveBalance();
    }
}
