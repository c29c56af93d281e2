/*
 * View click handler that dismisses the Dialog given at construction, so any view can close a
 * dialog it does not belong to; the activity reference is not used.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final FacultyMyLeaveActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(FacultyMyLeaveActivity facultyMyLeaveActivity, Dialog dialog) {
        this.activity = facultyMyLeaveActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
