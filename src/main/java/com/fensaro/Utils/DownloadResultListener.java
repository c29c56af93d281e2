/*
 * Ion completion callback for one download: swaps the progress notification for a completed or
 * failed notice under the same id, then passes the file to the callback on success or, on failure,
 * cleans up and reports later.
 */
package com.fensaro.Utils;

import android.os.Handler;

import java.io.File;
import java.io.FileNotFoundException;

final class DownloadResultListener implements com.koushikdutta.async.future.FutureCallback<File> {
  final int notificationId;
  final String url;
  final DownloadNotifier.DownloadCallback callback;
  
  DownloadResultListener(int notificationId, String url, DownloadNotifier.DownloadCallback callback){
    this.notificationId = notificationId;
    this.url = url;
    this.callback = callback;
  }
  
  @Override
  public void onCompleted(Exception exception, final File file){
    try{
      DownloadNotifier.notificationManager.cancel(this.notificationId);
      
      // Success needs no exception and an existing file. Anything else takes the failure path;
      // a download that ended without an exception but left no file (an HTTP 404) reports a
      // FileNotFoundException.
      if ((exception == null) && (file != null) && (file.exists()))    {
        DownloadNotifier.showDownloadCompleteNotification(com.facebook.FacebookSdk.getApplicationContext(), this.notificationId, AppUtils.fileNameFromUrl(this.url), "Download completed");
        this.callback.onSuccess(file);
      } else {
        DownloadNotifier.showDownloadCompleteNotification(com.facebook.FacebookSdk.getApplicationContext(), this.notificationId, AppUtils.fileNameFromUrl(this.url), "Download failed");
        // Both tasks are posted at the same moment, so the file is deleted about 500 ms before
        // onFailure runs; new Handler() needs a Looper on the calling thread.
        new Handler().postDelayed(new DeleteFileTask(this, file), 500L);
        new Handler().postDelayed(new ReportDownloadErrorTask(this, exception != null ? exception : new FileNotFoundException(this.url)), 1000L);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
