/*
 * Passes WebView downloads in ChooseWebviewActivity to the system DownloadManager. On each
 * download it shows a toast and hides the pay-fees progress bar. It then builds a request that
 * carries the WebView's cookies and user agent, names the file from the URL, content disposition
 * and MIME type, and queues it into the public Downloads folder with a notification that stays
 * after completion.
 */
package com.fensaro.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

class WebDownloadListener implements DownloadListener {
    final ChooseWebviewActivity activity;

    WebDownloadListener(ChooseWebviewActivity chooseWebviewActivity) {
        this.activity = chooseWebviewActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        Toast.makeText(activity.getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
        activity.progressBarPayFees.setVisibility(View.GONE);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        request.setMimeType(mimetype);

        // The WebView's cookies for this URL are copied into the request, so a download that needs
        // the page's session still works outside the WebView.
        String cookies = CookieManager.getInstance().getCookie(url);

        request.addRequestHeader("cookie", cookies);

        request.addRequestHeader("User-Agent", userAgent);

        request.setDescription("Downloading file...");

        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));

        request.allowScanningByMediaScanner();

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));

        DownloadManager dManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

        dManager.enqueue(request);
    }
}
