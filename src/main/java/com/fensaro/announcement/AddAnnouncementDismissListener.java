/*
 * Dialog button handler that closes its dialog with dismiss alone, so no cancel listener runs and
 * the add-announcement screen stays as it is.
 */
package com.fensaro.announcement;

import android.content.DialogInterface;

class AddAnnouncementDismissListener implements DialogInterface.OnClickListener {
    final AddAnnouncementActivity activity;

    AddAnnouncementDismissListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity ;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
