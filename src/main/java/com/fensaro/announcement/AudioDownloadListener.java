/*
 * Reports the end of a file download to AddAnnouncementActivity. On success it toasts that the
 * file is downloaded and hands the same url, name and type it was made with back to
 * downloadAndOpen. On failure it prints the stack trace and toasts the failure.
 */
package com.fensaro.announcement;

import android.widget.Toast;

import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;

class AudioDownloadListener implements DownloadNotifier.DownloadCallback {
    final AddAnnouncementActivity activity;
    final String url;
    final String fileName;
    final String type;

    AudioDownloadListener(AddAnnouncementActivity addAnnouncementActivity, String url, String fileName, String type) {
        this.activity = addAnnouncementActivity ;
        this.url = url;
        this.fileName = fileName;
        this.type = type;
    }

    @Override // com.fensaro.Utils.DownloadNotifier.DownloadCallback
    public void onSuccess(File file) {
        Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
        // The downloaded File is not used here; downloadAndOpen works again from the url, name and
        // type this listener holds.
        this.activity.downloadAndOpen(this.url, this.fileName, this.type);
    }

    @Override // com.fensaro.Utils.DownloadNotifier.DownloadCallback
    public void onFailure(Exception exc) {
        exc.printStackTrace();
        Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
    }
}
