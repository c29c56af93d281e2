/*
 * Updates the upload notification while an announcement's file uploads: each progress callback
 * sets the bar and the sent-over-total text, then reposts notification 8001 through the activity's
 * static builder and manager.
 */
package com.fensaro.announcement;

import android.util.Log;

import com.fensaro.calenderModule.utill.MultipartRequest;

class UploadProgressListener implements MultipartRequest.UploadProgressCallback {
    final long fileSize;
    final AddAnnouncementActivity activity;

    UploadProgressListener(AddAnnouncementActivity addAnnouncementActivity, long fileSize) {
        this.activity = addAnnouncementActivity ;
        this.fileSize = fileSize;
    }

    @Override // com.fensaro.calenderModule.utill.MultipartRequest.UploadProgressCallback
    public void onProgress(long transferredBytes, int progress) {
        // Max is the file size and current the bytes sent, so 512 of 2048 bytes fills a quarter of
        // the bar; Math.round turns each long into the int setProgress takes, passing through
        // float.
        AddAnnouncementActivity.notificationBuilder.setProgress(Math.round(this.fileSize), Math.round(transferredBytes), false);
        AddAnnouncementActivity.notificationBuilder.setContentText((CharSequence) (AddAnnouncementActivity.formatFileSize(Math.round(transferredBytes)) + " / " + AddAnnouncementActivity.formatFileSize(this.fileSize)));
        Log.d("AddAnnouncementActivity", "onProgress: ==== transferred ==  " + Math.round(transferredBytes) + " === file === " + this.fileSize + " === progress === " + progress);
        // Reposting under the same id 8001 updates the existing notification rather than adding
        // another.
        AddAnnouncementActivity.notificationManager.notify(8001, AddAnnouncementActivity.notificationBuilder.build());
    }
}
