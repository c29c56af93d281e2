/*
 * Dialog button handler that unchecks the show-audience box if it is checked, then closes the
 * dialog.
 */
package com.fensaro.announcement;

import android.content.DialogInterface;

class AudienceUncheckListener implements DialogInterface.OnClickListener {
    final AddAnnouncementActivity activity;

    AudienceUncheckListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity ;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.activity.cbShowAudience.isChecked()) {
            // setChecked(false) notifies any change listener set on the box.
            this.activity.cbShowAudience.setChecked(false);
        }
        dialogInterface.dismiss();
    }
}
