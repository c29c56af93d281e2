/*
 * Handles a dialog button press by calling publishAnnouncement on AddAnnouncementActivity, without
 * checking which button was pressed.
 */
package com.fensaro.announcement;

import android.content.DialogInterface;

class AddAnnouncementDialogClickListener implements DialogInterface.OnClickListener {
    final AddAnnouncementActivity activity;

    AddAnnouncementDialogClickListener(AddAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.publishAnnouncement();
    }
}
