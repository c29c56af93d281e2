/*
 * Turns multipart upload progress callbacks into updates of the upload notification with id 8002.
 * It edits the service's shared static builder, so showUploadNotification must have built it
 * first; each call scales the bar to the byte total given at construction and posts the builder
 * again.
 */
package com.fensaro.userRemarksModule.services;

import android.util.Log;

import com.fensaro.calenderModule.utill.MultipartRequest;

class PublishProgressListener implements MultipartRequest.UploadProgressCallback {
    final long totalBytes;
    final PublishUserRemarkService service;

    PublishProgressListener(PublishUserRemarkService service, long totalBytes) {
        this.service = service;
        this.totalBytes = totalBytes;
    }

    @Override
    public void onProgress(long transferred, int progress) {
        // The text reads transferred over total in megabytes, e.g. 524,288 of 1,572,864 bytes
        // shows "0.50 MB / 1.50 MB".
        PublishUserRemarkService.notificationBuilder
                .setProgress(Math.round(totalBytes), Math.round(transferred), false)
                .setContentText(PublishUserRemarkService.formatMegabytes(Math.round(transferred)) + " / " + PublishUserRemarkService.formatMegabytes(totalBytes));
        Log.d(PublishUserRemarkService.logTag, "onProgress: ==== transferred ==  " + Math.round(transferred) + " === file === " + totalBytes + " === progress === " + progress);
        PublishUserRemarkService.notificationManager.notify(8002, PublishUserRemarkService.notificationBuilder.build());
    }
}
