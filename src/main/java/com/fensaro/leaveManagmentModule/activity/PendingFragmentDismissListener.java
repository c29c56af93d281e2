/*
 * Dismisses the dialog it is set on for any button, without changing the pending-leave fragment's
 * list or other state.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.content.DialogInterface;

/**
 * Dialog click listener for the fragment.
 */
class PendingFragmentDismissListener implements DialogInterface.OnClickListener {
    PendingFragmentDismissListener(FacultyLeaveManagementPendingFragment facultyLeaveManagementPendingFragment) {
        this.fragment = facultyLeaveManagementPendingFragment;

    }

    /** Fragment object. */
    final FacultyLeaveManagementPendingFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
