/*
 * Feeds byte-level upload progress into the material upload notification. Each callback rescales
 * the shared builder's bar to the total byte size, sets text such as "1.46 MB / 5.00 MB", and
 * reposts it under id 8003.
 */
package com.fensaro.services;

import android.util.Log;

import com.fensaro.calenderModule.utill.MultipartRequest;

class UploadProgressListener implements MultipartRequest.UploadProgressCallback {
    final UploadMaterialFileService service;
    final long totalSize;

    UploadProgressListener(UploadMaterialFileService service, long totalSize) {
        this.service = service;
        this.totalSize = totalSize;
    }

    @Override
    public void onProgress(long transferredBytes, int progress) {
        // The bar uses the raw byte counts, not the progress argument, e.g. 1536000 out of
        // 5242880.
        UploadMaterialFileService.progressBuilder.setProgress(Math.round(this.totalSize), Math.round(transferredBytes), false);
        UploadMaterialFileService.progressBuilder
                .setContentText(UploadMaterialFileService.formatFileSize(Math.round(transferredBytes)) + " / " + UploadMaterialFileService.formatFileSize(this.totalSize));
        Log.d("UploadMaterialFileService", "onProgress: ==== transferred ==  " + Math.round(transferredBytes) + " === file === " + this.totalSize + " === progress === " + progress);
        UploadMaterialFileService.notificationManager.notify(8003, UploadMaterialFileService.progressBuilder.build());
    }
}
