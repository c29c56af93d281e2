/*
 * Dialog button action that closes the dialog and hides the soft keyboard. Unlike the cancel
 * action, it keeps the stored remark id and leaves the screen open.
 */
package com.fensaro.userRemarksModule;

import android.content.DialogInterface;

import com.fensaro.Utils.AppUtils;

/**
 * Dismisses the dialog and hides the keyboard.
 */
class AddRemarksDismissDialogListener implements DialogInterface.OnClickListener {

    final AddUserRemarksFacultyAdminActivity activity;

    AddRemarksDismissDialogListener(
            AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        dialog.dismiss();

        AppUtils.hideKeyboard(activity.activity);
    }
}
