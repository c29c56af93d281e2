package com.fensaro.leaveManagmentModule.activity;

import android.view.View;
import android.widget.AdapterView;

class LeaveBalanceSelectedListener implements AdapterView.OnItemSelectedListener {
    LeaveBalanceSelectedListener(FacultyApplyLeaveActivity facultyApplyLeaveActivity) {
        this.activity = facultyApplyLeaveActivity;
    }

    final FacultyApplyLeaveActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner index is used directly into allLeaves, so the spinner items must keep the
        // same order. totalLeave comes from getAvailbleLeave and availableLeave from
        // getRemainingLeave, all stored as strings.
        activity.leaveGroup = String.valueOf(activity.allLeaves.get(position).getJob_category_id());
        activity.totalLeave = String.valueOf(activity.allLeaves.get(position).getAvailbleLeave());
        activity.availableLeave = String.valueOf(activity.allLeaves.get(position).getRemainingLeave());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
