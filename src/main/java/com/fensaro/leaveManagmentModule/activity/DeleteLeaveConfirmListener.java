/*
 * Positive-button handler for a delete confirmation dialog; it deletes the activity's selected
 * leave at the list position fixed when the listener was built.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class DeleteLeaveConfirmListener implements DialogInterface.OnClickListener {
    final FacultyMyLeaveActivity activity;
    final int position;

    DeleteLeaveConfirmListener(FacultyMyLeaveActivity facultyMyLeaveActivity, int position) {
        this.activity = facultyMyLeaveActivity;
        this.position = position;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void onClick(DialogInterface dialog, int which) {
        // selectedLeave is read when the button is pressed, not when the listener was built.
        this.activity.deleteLeave(this.activity.selectedLeave, this.position);
    }
}
