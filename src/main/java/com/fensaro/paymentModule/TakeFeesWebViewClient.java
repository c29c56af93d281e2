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
 * Client for TakeFeesActivity. It shows progress while loading, hooks jQuery ajax events, and
 * shows the error view on load failure.
 */
class TakeFeesWebViewClient extends WebViewClient {

    /*
     * Constructor
     */
    TakeFeesWebViewClient(TakeFeesActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The activity's view fields are changed directly from these callbacks.
     */
    final TakeFeesActivity activity;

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
        // Requires jQuery in the page and "ajaxHandler" on the WebView. Repeated after every load,
        // because each new document starts without the listeners.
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
        // Subresource failures also arrive here; only a main-page failure hides the whole WebView.
        activity.progressBar.setVisibility(View.GONE);
        activity.noInternetImage.setVisibility(View.VISIBLE);
        // Overwrites the view's text, so it no longer shows the offline wording.
        activity.noInternetText.setText(R.string.errorMessage);
        activity.noInternetText.setVisibility(View.VISIBLE);

        // TODO logging
        Log.e(activity.logTag, "onReceivedError of Add_User request: " + request);
        Log.e(activity.logTag, "onReceivedError of Add_User error: " + error);

    }
}
