/*
 * Routes the positive button of a confirmation dialog back into the apply-leave screen, choosing
 * between editing an existing leave request and submitting a new one.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ApplyLeaveConfirmListener implements DialogInterface.OnClickListener{
    final FacultyApplyLeaveActivity activity;

     ApplyLeaveConfirmListener(FacultyApplyLeaveActivity activity) {
        this.activity=activity;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any mode other than 1, including the default 0, takes the fresh-submission path.
        if (activity.mode ==1)//1 - for edit leave | otherwise - for apply leave
            activity.editLeaveRequest();
        else
            activity.submitLeave();
    }
}
