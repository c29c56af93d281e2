/*
 * Turns the end result of one file download into a final notification plus one listener call. On
 * success it reports the file to the listener. On failure it schedules removal of any partial file
 * after 500 ms and the error report after 1000 ms, so the deletion is queued ahead of onError.
 */
package com.fensaro.socket.fileUtils;

import android.os.Handler;

import com.fensaro.Utils.AppUtils;
import com.facebook.FacebookSdk;

import com.koushikdutta.async.future.FutureCallback;

import java.io.File;

final class DownloadCallback implements FutureCallback<File> {
    final int notificationId;
    final String title;
    final FileDownloader.DownloadListener2 listener;
    final String fileName;

    DownloadCallback(int notificationId, String title, FileDownloader.DownloadListener2 listener, String fileName) {
        this.notificationId = notificationId;
        this.title = title;
        this.listener = listener;
        this.fileName = fileName;
    }

    @Override
    public void onCompleted(Exception ex, File file) {
        try {
            // The ongoing progress entry is removed before the final status is posted under the
            // same notification id.
            FileDownloader.notificationManager.cancel(notificationId);
            // A missing file counts as a failure even when ex is null, so onError can receive a
            // null exception.
            if (ex == null && file != null && file.exists()) {
                FileDownloader.showNotification(FacebookSdk.getApplicationContext(), notificationId, AppUtils.getFileName(title),
                        "Download completed");
                listener.onComplete(file, fileName);
            } else {
                FileDownloader.showNotification(FacebookSdk.getApplicationContext(), notificationId, AppUtils.getFileName(title), "Download failed");
                new Handler().postDelayed(new FileDeleteTask(this, file), 500);
                new Handler().postDelayed(new ErrorReportTask(this, ex), 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
