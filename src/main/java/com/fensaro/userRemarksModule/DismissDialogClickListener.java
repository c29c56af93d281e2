/*
 * Closes the dialog whose button was pressed and takes no other action, so the add-remark screen
 * stays as it was.
 */
package com.fensaro.userRemarksModule;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

    final AddUserRemarksFacultyAdminActivity activity;

    DismissDialogClickListener(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
