/*
 * Starts a system download of a material file with a notification on completion, then registers
 * the fragment's download receiver with the material name and expected local path and closes the
 * dialog.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.fensaro.Utils.AppUtils;

class DownloadMaterialClickListener implements View.OnClickListener {

    final DiscussListFragment detailFragment;
    final String fileUrl;
    final String materialName;
    final Dialog dialog;

    DownloadMaterialClickListener(DiscussListFragment detailFragment, String fileUrl, String materialName, Dialog dialog) {
        this.detailFragment = detailFragment;
        this.fileUrl = fileUrl;
        this.materialName = materialName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        String localFilePath = "";
        // For example a fileUrl ending in /files/notes.pdf gives localFilePath
        // CC/MaterialStore/notes.pdf; a null or empty url leaves it as the empty string.
        if (this.fileUrl != null && this.fileUrl.length() > 0) {
            String filePath = this.fileUrl;
            localFilePath = "CC/MaterialStore/" + filePath.substring(filePath.lastIndexOf('/') + 1, this.fileUrl.length());
        }

        DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(this.fileUrl));
        downloadRequest.setTitle("Learning Hub");
        downloadRequest.setDescription("File is being Downloaded...");
        downloadRequest.allowScanningByMediaScanner();
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name on disk is guessed by URLUtil.guessFileName from the url and its
        // extension, so it need not match the last segment kept in localFilePath.
        downloadRequest.setDestinationInExternalPublicDir("/CC/MaterialStore", URLUtil.guessFileName(this.fileUrl, null, MimeTypeMap.getFileExtensionFromUrl(this.fileUrl)));

        DownloadManager downloadManager = (DownloadManager) detailFragment.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(downloadRequest);

        detailFragment.registerDownloadReceiver(this.materialName, localFilePath);

        dialog.dismiss();
    }
}
