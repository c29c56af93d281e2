package com.fensaro.paymentModule;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.school365.csi.R;

/**
 * Client for ViewFeesHistoryActivity. It toggles progressBar around loads, hooks ajax events, and
 * replaces the WebView with the error widgets when a load fails.
 */
class ViewFeesHistoryWebViewClient extends WebViewClient {

    /*
     * Constructor
     */
    ViewFeesHistoryWebViewClient(ViewFeesHistoryActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Its package-visible view fields and logTag are used directly.
     */
    final ViewFeesHistoryActivity activity;

    /*
     * On Page finished listener
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // TODO calling parent class
        super.onPageFinished(view, url);

        // TODO page loaded
        activity.progressBar.setVisibility(View.GONE);

        // TODO injection attaching listener for ajax events
        view.loadUrl("javascript:$(document).ajaxStart(function (event, request, settings) { ajaxHandler.ajaxBegin(); });");
        // Relies on jQuery in the page and on the "ajaxHandler" interface added in
        // configureWebView. Re-injected after each load, since a new document drops earlier
        // listeners.
        view.loadUrl("javascript:$(document).ajaxComplete(function (event, request, settings) { ajaxHandler.ajaxDone(); });");
    }

    /*
     * On Page Started listener
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // TODO calling parent class
        super.onPageStarted(view, url, favicon);

        // TODO showing progress bar
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /*
     * Hides the WebView and shows the error message when loading fails.
     * */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // TODO calling parent class
        super.onReceivedError(view, request, error);
        if (!request.isForMainFrame()) {
            return;
        }

        // TODO setting "no connection" visible
        activity.webViewFeesHistory.setVisibility(View.GONE);
        // Subresource errors reach this overload too; only a main-page failure hides the page.
        activity.progressBar.setVisibility(View.GONE);
        activity.noInternetImage.setVisibility(View.VISIBLE);
        // noInternetMessage is reused for the generic error, so its text is swapped here.
        activity.noInternetMessage.setText(R.string.errorMessage);
        activity.noInternetMessage.setVisibility(View.VISIBLE);

        // TODO logging
        Log.e(activity.logTag, "onReceivedError of Add_User request: " + request);
        Log.e(activity.logTag, "onReceivedError of Add_User error: " + error);

    }
}
