package com.fensaro.activityViews;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.school365.csi.R;

/**
 * Shows the progress bar while a page loads, hooks the page's ajax events
 * and shows an error view when loading fails
 */
class LibraryWebViewClient extends WebViewClient {
    LibraryWebViewClient(LibraryWebViewActivity activity) {
        this.activity = activity;
    }

    final LibraryWebViewActivity activity;


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
        // These hooks are injected after every finished page. They only work if the page defines
        // jQuery's $ and an object named ajaxHandler is exposed to it.
        view.loadUrl("javascript:$(document).ajaxStart(function (event, request, settings) { ajaxHandler.ajaxBegin(); });");
        view.loadUrl("javascript:$(document).ajaxComplete(function (event, request, settings) { ajaxHandler.ajaxDone(); });");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Shown on every page start and hidden again in onPageFinished or onReceivedError.
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        // This callback also fires for failed subresources, not only the main page. Only a
        // main-page failure swaps the web view for the error view.
        super.onReceivedError(view, request, error);
        if (!request.isForMainFrame()) {
            return;
        }
        activity.webView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        activity.noInternetImage.setVisibility(View.VISIBLE);
        activity.noInternetText.setText(R.string.errorMessage);
        activity.noInternetText.setVisibility(View.VISIBLE);

        Log.e(activity.logTag, "onReceivedError of Add_User request: " + request);
        Log.e(activity.logTag, "onReceivedError of Add_User error: " + error);
    }
}
