package com.fensaro.calenderModule.utill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.fensaro.classroom.utill.CommonUtil;

import e.i.b.b.r;

import java.io.File;

/**
 * Shows a non-cancelable spinner dialog and starts downloading from the constructor, saving to
 * storagePath + fileName.
 */
public class FileDownloader {
    ProgressDialog progressDialog;
    ProgressBar progressBar;
    Context context;
    String url, fileName, directory;
    e.i.a.b.f_2<File> future;
    public String logTag = "RetriveFile";
    /**
     * This is static and overwritten by each constructor call, so all instances share the most
     * recent storage path.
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
        e.i.b.m_2.b(context).b().a("ion-Downloading:", Log.DEBUG);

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
     * Needs a future from startDownload and leaves future null afterwards.
     */
    final void cancelDownload() {
        future.cancel();
        future = null;
    }

    public void startDownload() {

        // A running request is cancelled rather than restarted. A new request starts only when
        // none is pending or the pending one was cancelled.
        if (future != null && !future.isCancelled()) {
            cancelDownload();
        } else {
            e.i.b.b.o_2<e.i.b.b.d_2> builder = e.i.b.m_2.c(context);
            builder.load(url);
            r request = (e.i.b.b.d_2) builder;
            request.a(new DownloadProgressListener(this));
            // The path is plain concatenation with no separator added, e.g. "/files/" + "a.pdf"
            // gives "/files/a.pdf".
            future = ((e.i.b.b.d_2) request).a(new File(storagePath + fileName))
                    .a(new DownloadCompleteHandler(this));
        }
    }


}
