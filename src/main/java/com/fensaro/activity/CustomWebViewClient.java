/*
 * Ties the progress bar and error views of a CustomWebViewActivity to WebView page events.
 * onPageStarted shows the activity's progress bar and onPageFinished hides it, then injects jQuery
 * ajaxStart and ajaxComplete hooks that call a page-side object named ajaxHandler. A main-frame
 * load error hides the WebView and progress bar and shows the error image and message. Both
 * URL-override callbacks load the link in the same WebView.
 */
package com.fensaro.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.school365.csi.R;

class CustomWebViewClient extends WebViewClient {
    final CustomWebViewActivity activity;

    CustomWebViewClient(CustomWebViewActivity customWebViewActivity) {
        this.activity = customWebViewActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        activity.progressBar.setVisibility(View.GONE);
        // The injected scripts use the page's jQuery $ and an object named ajaxHandler, and they
        // are added again on every finished page load.
        webView.loadUrl("javascript:$(document).ajaxStart(function (event, request, settings) { ajaxHandler.ajaxBegin(); });");
        webView.loadUrl("javascript:$(document).ajaxComplete(function (event, request, settings) { ajaxHandler.ajaxDone(); });");
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // This callback can also fire for a failed sub-resource; only a main-frame failure replaces
        // the whole WebView with the error image and message.
        if (!webResourceRequest.isForMainFrame()) {
            return;
        }
        activity.webView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        activity.noInternetImage.setVisibility(View.VISIBLE);
        activity.noInternetMessage.setText(R.string.errorMessage);
        activity.noInternetMessage.setVisibility(View.VISIBLE);
        String logRequest = activity.tag;
        Log.e(logRequest, "onReceivedError of Add_User request: " + webResourceRequest);
        String logError = activity.tag;
        Log.e(logError, "onReceivedError of Add_User error: " + webResourceError);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the URL here and returning true keeps the navigation inside this WebView instead
        // of passing it to another app.
        webView.loadUrl(url);
        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Same handling for the request-based overload, which the WebView uses from API 24 on.
        webView.loadUrl(webResourceRequest.getUrl().toString());
        return true;
    }
}
