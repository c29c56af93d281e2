/*
 * Starts a system DownloadManager download of a material's URL and then reports the download to
 * the hosting fragment. It builds two names: filePath, which is the download directory plus the
 * text after the URL's last slash and is handed to the host, and a separate name from
 * URLUtil.guessFileName, which becomes the actual destination in the app's external files area.
 * After the request is enqueued, the host is told with the id, position and filePath, and the
 * dialog is closed.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.fensaro.classroom.utill.CommonUtil;
import com.school365.csi.R;
import com.fensaro.classroom.materiallist.MaterialListFragment;
import com.fensaro.Utils.AppUtils;

class DownloadClickListener implements View.OnClickListener {

    final MaterialAdapter fragment;
    final String materialUrl;
    final String materialId;
    final int position;
    final Dialog dialog;

    DownloadClickListener(MaterialAdapter materialAdapter, String url, String id, int pos, Dialog dl) {
        fragment = materialAdapter;
        materialUrl = url;
        materialId = id;
        position = pos;
        dialog = dl;
    }

    @Override
    public void onClick(View view) {
        AppUtils.disableViewBriefly(view);
        // Stays empty when the URL is null or empty, and that empty string is what the host
        // receives.
        String filePath = "";
        if (materialUrl != null && materialUrl.length() > 0) {
            filePath = CommonUtil.getDownloadDirectory(fragment.activity);
            // Example: for a URL ending in /docs/notes.pdf this yields notes.pdf, with any query
            // string kept because everything after the last slash is taken.
            String fileName = materialUrl.substring(materialUrl.lastIndexOf('/') + 1, materialUrl.length());
            filePath += fileName;
        }
        Uri uri = Uri.parse(materialUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(fragment.activity.getString(R.string.career_khoj));
        request.setDescription(fragment.activity.getString(R.string.file_is_being_downloaded));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        String fileName = URLUtil.guessFileName(materialUrl, null, MimeTypeMap.getFileExtensionFromUrl(materialUrl));
        String downloadDirectory = CommonUtil.getDownloadDirectory(fragment.activity);
        // The directory string goes in as the dirType argument and the guessed name as the
        // sub-path beneath it.
        request.setDestinationInExternalFilesDir(fragment.activity, downloadDirectory, fileName);

        DownloadManager manager = (DownloadManager) fragment.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);

        // The host is read from the adapter's fragmentManager field and checked by type; a
        // MaterialListFragment gets saveDownloadInfo, a MaterialStoreFragment gets
        // prepareDownload, and any other host gets no callback.
        if (fragment.fragmentManager instanceof MaterialListFragment) {
            ((MaterialListFragment) fragment.fragmentManager).saveDownloadInfo(materialId, position, filePath);
        } else if (fragment.fragmentManager instanceof MaterialStoreFragment) {
            ((MaterialStoreFragment) fragment.fragmentManager).prepareDownload(materialId, position, filePath);
        }
        dialog.dismiss();
    }
}
