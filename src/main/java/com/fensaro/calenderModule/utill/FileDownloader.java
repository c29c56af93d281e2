/*
 * Downloads a URL into the app's storage folder with Ion while a non-cancelable spinner dialog is
 * shown. The constructor builds the dialog and starts the download at once;
 * DownloadProgressListener feeds progress into the dialog and DownloadCompleteHandler opens the
 * file and takes the dialog down. All three work on this object's fields, including the future
 * that ties it to one request.
 */
package com.fensaro.calenderModule.utill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.fensaro.classroom.utill.CommonUtil;

import com.koushikdutta.ion.builder.RequestBuilder;

import java.io.File;

public class FileDownloader {
    ProgressDialog progressDialog;
    ProgressBar progressBar;
    Context context;
    String url, fileName, directory;
    com.koushikdutta.async.future.Future<File> future;
    public String logTag = "RetriveFile";
    /**
     * Static, so every new downloader overwrites the path seen by all instances; fileName is
     * appended to it with no separator added.
     */
    public static String storagePath = "";

    public FileDownloader(Activity context, String url, String fileName, String directory) {
        storagePath = CommonUtil.getStoragePath(context);
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.directory = directory;

        progressBar = new ProgressBar(context);

        // enable download logging under the given tag
        com.koushikdutta.ion.Ion.getDefault(context).configure().setLogging("ion-Downloading:", Log.DEBUG);

        progressDialog = new ProgressDialog(context);

        // set the dialog message
        progressDialog.setMessage("Downloading");

        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressBar.setVisibility(View.VISIBLE);

        startDownload();
    }

    /**
     * Requires a non-null future, as set by startDownload.
     */
    final void cancelDownload() {
        future.cancel();
        future = null;
    }

    public void startDownload() {

        // A call while a request is live cancels it rather than starting a second; only with no
        // live future is a new one built.
        if (future != null && !future.isCancelled()) {
            cancelDownload();
        } else {
            com.koushikdutta.ion.builder.LoadBuilder<com.koushikdutta.ion.builder.Builders.Any.B> builder = com.koushikdutta.ion.Ion.with(context);
            builder.load(url);
            RequestBuilder request = (com.koushikdutta.ion.builder.Builders.Any.B) builder;
            request.progress(new DownloadProgressListener(this));
            // The response is written straight to storagePath + fileName, and the completion
            // handler receives that file.
            future = ((com.koushikdutta.ion.builder.Builders.Any.B) request).write(new File(storagePath + fileName));
            future.setCallback(new DownloadCompleteHandler(this));
        }
    }


}
