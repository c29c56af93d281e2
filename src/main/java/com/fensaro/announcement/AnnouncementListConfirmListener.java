/*
 * Positive-button handler of the delete confirmation in the announcement list; it asks the list
 * screen to delete the stored announcement id at the stored position.
 */
package com.fensaro.announcement;

import android.content.DialogInterface;

class AnnouncementListConfirmListener implements DialogInterface.OnClickListener {
    final int announcementId;
    final int position;
    final AnnouncementListActivity activity;

    /**
     * Both values are fixed when the dialog is built, so later list changes do not alter which id
     * and position are sent.
     */
    AnnouncementListConfirmListener(AnnouncementListActivity announcementListActivity, int announcementId, int position) {
        this.activity = announcementListActivity ;
        this.announcementId = announcementId;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.deleteAnnouncement(this.announcementId, this.position);
    }
}
