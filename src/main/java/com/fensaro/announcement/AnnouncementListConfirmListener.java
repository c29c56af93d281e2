package com.fensaro.announcement;

import android.content.DialogInterface;

class AnnouncementListConfirmListener implements DialogInterface.OnClickListener {
    final int announcementId;
    final int position;
    final AnnouncementListActivity activity;

    AnnouncementListConfirmListener(AnnouncementListActivity announcementListActivity, int i, int i2) {
        this.activity = announcementListActivity ;
        this.announcementId = i;
        this.position = i2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // Confirming deletes the announcement; the dialog is not dismissed here. The constructor
        // order is (id, position).
        this.activity.deleteAnnouncement(this.announcementId, this.position);
    }
}
