/*
 * Takes the SMS choices from the dialog for one processed leave and stores them on the fragment.
 * It then requests the opposite status: a leave at status 1 is sent with statusFilter 1, and one
 * at status 2 with statusFilter 0.
 */
package com.fensaro.leaveManagmentModule.activity;

import app.attendance.dialog.listener.SmsOptionsListener;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.StudentLeaveManagementModel;

class ProcessedStatusPickListener implements SmsOptionsListener {
    final LeaveManagementProcessedFragment fragment;
    final StudentLeaveManagementModel.DataBean leave;
    final int position;

    ProcessedStatusPickListener(LeaveManagementProcessedFragment fragment, StudentLeaveManagementModel.DataBean leave, int position) {
        this.fragment = fragment;
        this.leave = leave;
        this.position = position;
    }

    @Override
    public void onSmsOptionsSelected(int sms, int parent1Sms, int parent2Sms, int nonParentSms) {
        // All four flags are stored before changeLeaveStatus runs, so they are in place for that
        // call.
        fragment.sendSms = sms;
        fragment.sendSmsParent1 = parent1Sms;
        fragment.sendSmsParent2 = parent2Sms;
        fragment.sendSmsNon = nonParentSms;
        // Only statuses 1 and 2 trigger a request; any other value just keeps the stored SMS
        // flags.
        if (leave.getStatus() == 1) {
            // ProcessedInquiryResponseListener later reads this value: 1 makes it set the row to
            // status 2 and toast rejection.
            fragment.statusFilter = 1;
            AppUtils.prepareRequest(fragment.getActivity());
            fragment.changeLeaveStatus(leave, position);
        } else if (leave.getStatus() == 2) {
            fragment.statusFilter = 0;
            AppUtils.prepareRequest(fragment.getActivity());
            fragment.changeLeaveStatus(leave, position);
        }

    }
}
