/*
 * Dialog button handler that just dismisses its dialog; the add-announcement screen it holds is
 * left unchanged and no cancel listener runs.
 */
package com.fensaro.announcement;

import android.content.DialogInterface;

class ConfirmDismissListener implements DialogInterface.OnClickListener {
    final AddAnnouncementActivity activity;

    ConfirmDismissListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity ;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
