/*
 * Dialog button handler that cancels, then dismisses, the dialog it is attached to, without
 * finishing the add-announcement screen; cancelling lets any cancel listener on that dialog run.
 */
package com.fensaro.announcement;

import android.content.DialogInterface;

class AddAnnouncementCancelDialogListener implements DialogInterface.OnClickListener {
    final AddAnnouncementActivity activity;

    AddAnnouncementCancelDialogListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity ;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        dialogInterface.dismiss();
    }
}
