/*
 * Dialog button handler that only dismisses the dialog it was called for; onClick never uses the
 * stored activity reference.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final FacultyMyLeaveActivity activity;

    DialogCancelListener(FacultyMyLeaveActivity facultyMyLeaveActivity) {
        this.activity = facultyMyLeaveActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
