/*
 * Receives the SMS choices made in a dialog for one pending leave and stores the four flags on the
 * fragment. It then asks the fragment to update that leave's status at the saved list position.
 */
package com.fensaro.leaveManagmentModule.activity;

import app.attendance.dialog.listener.SmsOptionsListener;

import com.fensaro.model.StudentLeaveManagementModel;

class PendingDatePickedListener implements SmsOptionsListener {

    final LeaveManagementPendingFragment fragment;
    final StudentLeaveManagementModel.DataBean leave;
    final int position;

    PendingDatePickedListener(LeaveManagementPendingFragment fragment, StudentLeaveManagementModel.DataBean leave, int position) {
        this.fragment = fragment;
        this.leave = leave;
        this.position = position;
    }

    @Override
    public void onSmsOptionsSelected(int sms, int parent1Sms, int parent2Sms, int nonParentSms) {
        // All four flags are set on the fragment before updateLeaveStatus runs, so they are in
        // place for that call.
        fragment.sendSms = sms;
        fragment.sendSmsParent1 = parent1Sms;
        fragment.sendSmsParent2 = parent2Sms;
        fragment.sendSmsNonParent = nonParentSms;
        // Both branches make the same call. A statusFlag other than 0 or 1 skips the update and
        // only keeps the stored flags.
        if (fragment.statusFlag == 1) {
            fragment.updateLeaveStatus(leave, position);
        } else if (fragment.statusFlag == 0) {
            fragment.updateLeaveStatus(leave, position);
        }
    }
}
