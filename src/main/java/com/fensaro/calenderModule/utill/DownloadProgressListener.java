/*
 * Ion progress callback that copies the downloaded byte count into the downloader's progress
 * dialog, ignoring the total size.
 */
package com.fensaro.calenderModule.utill;

import com.koushikdutta.ion.ProgressCallback;

class DownloadProgressListener implements ProgressCallback {
    final FileDownloader downloader;

    DownloadProgressListener(FileDownloader downloader) {this.downloader = downloader;}

    @Override
    public void onProgress(long downloaded, long total) {
        downloader.progressDialog.setProgress(Integer.parseInt(String.valueOf(downloaded)));
    }
}
