/*
 * Dialog button handler that asks MaterialFilesListActivity to delete the file with the stored
 * fileId at the stored list position. Both values are fixed when the dialog is built.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.DialogInterface;

class DiscardYesListener implements DialogInterface.OnClickListener {
    final MaterialFilesListActivity activity;
    final int position;
    final int fileId;

    DiscardYesListener(MaterialFilesListActivity activity, int position, int fileId) {
        this.activity = activity;
        this.position = position;
        this.fileId = fileId;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.deleteFile(position, fileId);
    }
}
