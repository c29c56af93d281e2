/*
 * Acts as the confirm button of the remove-attachment dialog: it asks the activity to delete the
 * attachment on the server, then closes the dialog.
 */
package com.fensaro.userRemarksModule;

import android.content.DialogInterface;

class ConfirmRemoveAttachmentClickListener implements DialogInterface.OnClickListener {

    final AddUserRemarksFacultyAdminActivity activity;
    /**
     * Both values are captured when the dialog is built and passed unchanged to
     * deleteAttachmentRemote.
     */
    final int position;
    final int requestCode;

    ConfirmRemoveAttachmentClickListener(AddUserRemarksFacultyAdminActivity activity, int position, int requestCode) {
        this.activity = activity;
        this.position = position;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteAttachmentRemote(position, requestCode);
        dialog.dismiss();
    }
}
