/*
 * Completion callback for the Ion download started by FileDownloader. It first releases the
 * downloader's future. If a file came back, it builds a view intent with a content or file Uri and
 * a MIME type taken from the file's extension, grants every matching app access, launches it and
 * closes the progress UI. A null file counts as failure: the dialog is dismissed and a failure
 * toast shown.
 */
package com.fensaro.calenderModule.utill;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

class DownloadCompleteHandler implements com.koushikdutta.async.future.FutureCallback<File> {

    final FileDownloader downloader;

    DownloadCompleteHandler(FileDownloader downloader) {this.downloader = downloader;}

    @Override
    public void onCompleted(Exception ex, File file) {
        // cancelDownload nulls the future, so a later startDownload builds a fresh request instead
        // of only cancelling.
        downloader.cancelDownload();

        if (file != null) {
            if (!file.exists()) {
                file.mkdir();
            }
            Log.e(downloader.logTag, "onCompleted: " + downloader.fileName);
            Log.e(downloader.logTag, "DBFile: " + file);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // convert the file path to a Uri that other apps can open
            Uri docUri;
            // From API 23 up, the file goes through the app's FileProvider with the package name
            // plus ".provider" as authority; older versions use a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.i(downloader.logTag, "onClick: >=24");
                docUri = FileProvider.getUriForFile(downloader.context, downloader.context.getPackageName() + ".provider", file);
            } else {
                docUri = Uri.fromFile(file);
            }

            String url = file.getName();
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
            if (mimeType == null) {
                mimeType = "*/*";
            }
            intent.setDataAndType(docUri, mimeType);
            PackageManager pm = downloader.context.getPackageManager();
            // A content Uri can't be read by other apps unless granted, so each app that can
            // handle the intent receives read and write access.
            List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                downloader.context.grantUriPermission(packageName, docUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // When no app can open the file the failure is only logged, and the success toast
            // still appears.
            try {
                downloader.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(downloader.logTag, "No app found to open file: " + e);
            }
            downloader.progressBar.setVisibility(View.GONE);
            downloader.progressDialog.dismiss();
            Toast.makeText(downloader.context, "Downloaded Successfully", Toast.LENGTH_LONG).show();

        } else {
            // A null file means the write did not finish; ex holds the cause.
            Log.e(downloader.logTag, "Exception: " + ex);
            downloader.progressDialog.dismiss();
            Toast.makeText(downloader.context, "Download Failed!", Toast.LENGTH_SHORT).show();
        }
    }
}
