package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;
import android.widget.Toast;

import e.a.a.s.a_2;
import e.a.a.x;

/**
 * Only shows a toast and logs. No view visibility changes, so the current screen stays as it was.
 */
class PendingLeaveErrorToastListener implements a_2 {
    final FacultyLeaveManagementPendingFragment fragment;

    PendingLeaveErrorToastListener(FacultyLeaveManagementPendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(x error) {
        Toast.makeText(fragment.getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
        Log.e(FacultyLeaveManagementPendingFragment.TAG, "Error" + error.getMessage());
        error.printStackTrace();
    }
}
