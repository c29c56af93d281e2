package com.fensaro.paymentModule;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client for FeesPaymentActivity. It shows the activity's progress bar while a page loads and
 * hooks jQuery ajax events into each finished page. It has no load-error handling.
 */
class FeesPaymentWebViewClient extends WebViewClient {

    /*
     * Constructor
     */
    FeesPaymentWebViewClient(FeesPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The progressBar of this activity must exist before the first page starts.
     */
    final FeesPaymentActivity activity;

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
        // Both scripts assume the page defines jQuery's $ and that "ajaxHandler" is registered on
        // the WebView. They run after every finished load because a new document starts without
        // earlier listeners.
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

    /**
     * @param view    WebView view which is attached with this Listener
     * @param request request being loaded
     *                for API >= 24
     * @return boolean
     */
    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // TODO calling parent class
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * @param view WebView  view which is attached with this Listener
     * @param url  URL on which this WebView is redirecting after processing any request.
     * @return boolean
     * for API < 24
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // TODO calling parent class
        return super.shouldOverrideUrlLoading(view, url);
    }
}
