/*
 * Passes a DownloadNotifier result on to an OnFileReadyListener. On success, it shows a toast,
 * builds a URI for the target file and hands it to the listener. On failure, it prints the stack
 * trace, shows a toast and reports an error. Both toasts use the application context.
 */
package com.fensaro.announcement.adapters;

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
  final  AdapterAnnouncementList adapter;
    final   Context context;
     final File file  ;
     final AdapterAnnouncementList.OnFileReadyListener callback ;

    FileDownloadCallback(AdapterAnnouncementList adapter, Context context, File file, AdapterAnnouncementList.OnFileReadyListener callback) {
    this.adapter = adapter ;
        this.context = context;
        this.file = file ;
        this.callback = callback ;
    }

    @Override
    public void onSuccess(File downloadedFile) {
        Toast.makeText(MyApplication.getAppContext(),R.string.downloaded,Toast.LENGTH_SHORT).show();
        Uri photoURI = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // From API 23 up, the URI comes from a FileProvider whose authority is the package
            // name plus .provider, which the app must declare. Below that a file URI is used. Both
            // branches use the file given at construction, not downloadedFile.
            photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);

        }else{
            photoURI = Uri.fromFile(file);
        }

        //Start Audio Player
        callback.onFileReady(photoURI);
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        Toast.makeText(MyApplication.getAppContext(),R.string.download_failed,Toast.LENGTH_SHORT).show();
        callback.onFileError();
    }
}
