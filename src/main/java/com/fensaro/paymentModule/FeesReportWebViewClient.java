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
 * Client for FeesReportActivity. It drives the progress bar, injects ajax hooks, and swaps the
 * WebView for an error view when a load fails.
 */
class FeesReportWebViewClient extends WebViewClient {

    /*
     * Constructor
     */
    FeesReportWebViewClient(FeesReportActivity activity) {
        super();
        this.activity = activity;
    }

    final FeesReportActivity activity;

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
        // The page must provide jQuery and the WebView must expose "ajaxHandler". Re-run on each
        // load, since a new document loses earlier listeners.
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
        activity.webView.setVisibility(View.GONE);
        // This overload fires for failed subresources as well, but only the main page's failure
        // hides the WebView.
        activity.progressBar.setVisibility(View.GONE);
        activity.noInternetImage.setVisibility(View.VISIBLE);
        // The same text view shows the offline message elsewhere, so its text is replaced with the
        // generic error.
        activity.noInternetText.setText(R.string.errorMessage);
        activity.noInternetText.setVisibility(View.VISIBLE);

        // TODO logging
        Log.e(activity.logTag, "onReceivedError of Add_User request: " + request);
        // Request and error are logged through their string forms.
        Log.e(activity.logTag, "onReceivedError of Add_User error: " + error);

    }
}
