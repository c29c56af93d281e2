/*
 * Adapts a DownloadNotifier download result to a FileOpenCallback. On success it shows a toast,
 * turns the target file into a content or file URI and passes that on. On failure it prints the
 * error, shows a toast and reports the failure.
 */
package com.fensaro.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;

class FileDownloadCallback implements DownloadNotifier.DownloadCallback {
    final StandardDashboardFragment fragment;
    /**
     * Supplies the package name for the FileProvider authority; the toasts use the application
     * context instead.
     */
    final Context context;
    final File file;
    final StandardDashboardFragment.FileOpenCallback callback;

    FileDownloadCallback(StandardDashboardFragment standardDashboardFragment, Context context, File file, StandardDashboardFragment.FileOpenCallback fileOpenCallback) {
        this.fragment = standardDashboardFragment;
        this.context = context;
        this.file = file;
        this.callback = fileOpenCallback;
    }

    @Override
    public void onSuccess(File file) {
        Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
        // The URI is built from the file given at construction, not from the method's argument;
        // from API 23 it goes through the package's ".provider" FileProvider.
        Uri fileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", this.file) : Uri.fromFile(this.file);
        this.callback.onFileReady(fileUri);
    }

    @Override
    public void onFailure(Exception exc) {
        exc.printStackTrace();
        Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
        this.callback.onFailure();
    }
}
