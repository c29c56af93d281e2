/*
 * Dialog button handler that cancels and dismisses its dialog and then finishes the
 * add-announcement screen the dialog was shown over.
 */
package com.fensaro.announcement;

import android.content.DialogInterface;

class AddAnnouncementCancelListener implements DialogInterface.OnClickListener {
    final AddAnnouncementActivity activity;

    AddAnnouncementCancelListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity ;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        dialogInterface.dismiss();
        // The dialog is closed before finishing, so the activity does not finish with its dialog
        // window still attached.
        this.activity.finish();
    }
}
