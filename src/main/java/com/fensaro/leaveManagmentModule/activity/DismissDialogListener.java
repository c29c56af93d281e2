/*
 * Dialog button listener that only closes the dialog it belongs to.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{
    final FacultyApplyLeaveActivity activity;
 DismissDialogListener(FacultyApplyLeaveActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
