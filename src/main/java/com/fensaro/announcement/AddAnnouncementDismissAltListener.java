/*
 * Dialog button handler that only dismisses its dialog, without cancelling it or changing the
 * add-announcement screen it keeps a reference to.
 */
package com.fensaro.announcement;

import android.content.DialogInterface;

class AddAnnouncementDismissAltListener implements DialogInterface.OnClickListener {
    final AddAnnouncementActivity activity;

    AddAnnouncementDismissAltListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity ;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
