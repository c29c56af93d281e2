/*
 * Dialog button listener for AnnouncementListActivity that closes the dialog on any button press,
 * whatever index is passed as which.
 */
package com.fensaro.announcement;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final AnnouncementListActivity activity;

    DismissDialogListener(AnnouncementListActivity announcementListActivity) {
        this.activity = announcementListActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
