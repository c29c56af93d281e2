/*
 * Confirmation handler for deleting one attachment: on click it asks the add-announcement screen
 * to delete the attachment on the server, then closes the dialog.
 */
package com.fensaro.announcement;

import android.content.DialogInterface;

class AddAnnouncementConfirmListener implements DialogInterface.OnClickListener {
    final int attachmentId;
    final AddAnnouncementActivity activity;
    final int index;

    /**
     * index goes to deleteAttachmentRemote as its first argument and attachmentId as its second,
     * unchanged.
     */
    AddAnnouncementConfirmListener(AddAnnouncementActivity addAnnouncementActivity, int index, int attachmentId) {
        this.activity = addAnnouncementActivity ;
        this.index = index;
        this.attachmentId = attachmentId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.deleteAttachmentRemote(this.index, this.attachmentId);
        // The dialog closes as soon as the call returns, without waiting for any result.
        dialogInterface.dismiss();
    }
}
