/*
 * Handles the button on the apply-leave result dialog, reading the activity's shared dialogType to
 * decide whether to move to the my-leaves list or stay on the form.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ApplyResultDialogListener implements View.OnClickListener{
    final FacultyApplyLeaveActivity activity;
    final Dialog dialog;
     ApplyResultDialogListener(FacultyApplyLeaveActivity activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        // Types 1 and 2 behave the same: dismiss, open the my-leaves screen and finish this one so
        // it is removed from the back stack. A value outside 1, 2 and 3 leaves the dialog open and
        // does nothing.
        if (activity.dialogType == 1) {//redirect to the my leaves screen
            dialog.dismiss();
            Intent intent = new Intent(activity.activity, FacultyMyLeaveActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.dialogType == 2) {
            dialog.dismiss();
            Intent intent = new Intent(activity.activity, FacultyMyLeaveActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.dialogType == 3) {
            //just dismiss dialog and continue using the same screen
            dialog.dismiss();
        }
    }
}
