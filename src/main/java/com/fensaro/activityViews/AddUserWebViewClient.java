package com.fensaro.activityViews;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.school365.csi.R;

// Custom WebViewClient to handle page navigation events
class AddUserWebViewClient extends WebViewClient {

    final AddUserActivity activity;

    AddUserWebViewClient(AddUserActivity act)
    {
        activity = act;
    }

    /**
     * The hooks are injected again after every load because each new page starts without them. The
     * page must define jQuery's $, and ajaxHandler must be a registered JavaScript interface.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE); // Hide progress bar when page finishes loading


        //Start detecting javascript ajax events
        view.loadUrl("javascript:$(document).ajaxStart(function (event, request, settings) { ajaxHandler.ajaxBegin(); });");
        view.loadUrl("javascript:$(document).ajaxComplete(function (event, request, settings) { ajaxHandler.ajaxDone(); });");


    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE); // Show progress bar when page starts loading
    }

    /**
     * This overload is called only on API 23 and above, and also for failed subresources. Only a
     * main-frame error hides the whole page behind the no-internet view.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        if (request.isForMainFrame()) {
            activity.webView.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
            activity.noInternetImage.setVisibility(View.VISIBLE); // Show no internet image on error
            activity.noInternetText.setText(R.string.errorMessage);
            activity.noInternetText.setVisibility(View.VISIBLE);
        }
        // Log error details
        Log.e(activity.logTag, "onReceivedError of Add_User request: " + request);
        Log.e(activity.logTag, "onReceivedError of Add_User error: " + error);
    }



}
