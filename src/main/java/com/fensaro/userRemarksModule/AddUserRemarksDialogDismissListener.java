/*
 * Dialog button handler for the add-remarks screen whose click only dismisses the dialog,
 * whichever button index is passed in.
 */
package com.fensaro.userRemarksModule;

import android.content.DialogInterface;

class AddUserRemarksDialogDismissListener implements DialogInterface.OnClickListener {

    final AddUserRemarksFacultyAdminActivity activity;

    AddUserRemarksDialogDismissListener(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
