/*
 * Confirming dialog button handler that asks the activity to schedule publishing of the remark and
 * only then dismisses the dialog.
 */
package com.fensaro.userRemarksModule;

import android.content.DialogInterface;

class AddUserRemarksDialogOkListener implements DialogInterface.OnClickListener {

    final AddUserRemarksFacultyAdminActivity activity;

    AddUserRemarksDialogOkListener(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.scheduleRemarkPublish();
        dialog.dismiss();
    }

}
