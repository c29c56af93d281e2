package com.fensaro.webview;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.school365.csi.R;

/**
 * Client for FeesWebViewActivity. It drives the progress bar, injects the ajax hooks the page's
 * "ajaxHandler" answers, and swaps the WebView for the error view when a load fails.
 */
class FeesWebViewClient extends WebViewClient {
    final FeesWebViewActivity activity;

    FeesWebViewClient(FeesWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
        // Re-run on each load, since a new document loses earlier listeners.
        view.loadUrl("javascript:$(document).ajaxStart(function (event, request, settings) { ajaxHandler.ajaxBegin(); });");
        view.loadUrl("javascript:$(document).ajaxComplete(function (event, request, settings) { ajaxHandler.ajaxDone(); });");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (!request.isForMainFrame()) {
            return;
        }
        activity.webView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        activity.noInternetImage.setVisibility(View.VISIBLE);
        activity.noInternetText.setText(R.string.errorMessage);
        activity.noInternetText.setVisibility(View.VISIBLE);
        Log.e(activity.logTag, "onReceivedError of fees request: " + request);
        Log.e(activity.logTag, "onReceivedError of fees error: " + error);
    }
}
