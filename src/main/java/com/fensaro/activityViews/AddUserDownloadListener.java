/*
 * Turns a download the WebView asks for into a DownloadManager request. It toasts "Downloading
 * File", hides the activity's progress bar, and enqueues the URL with the page's cookies and user
 * agent under a guessed file name.
 */
package com.fensaro.activityViews;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

/**
 * Hands a file the add-user page offers (e.g. a sample sheet) to the system's download manager, with the page's
 * cookies, into the public Downloads folder.
 */
class AddUserDownloadListener implements DownloadListener {
    final AddUserActivity activity;

    AddUserDownloadListener(AddUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Toast.makeText(activity.getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
        activity.progressBar.setVisibility(View.GONE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        // Sending the WebView's cookies and user agent makes the download look to the server like
        // a request from the page, so a file behind the page's session can still be fetched.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        request.addRequestHeader("User-Agent", userAgent);
        // The name is guessed from the URL, the Content-Disposition and the MIME type; the same
        // guess is the notification title and the saved file name.
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
        // The download notification stays visible while the file downloads and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
