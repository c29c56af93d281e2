/*
 * Drives the report card WebView's progress bar and error view. The bar shows when a page starts
 * and hides when it finishes. A failed main-frame load swaps the WebView for the offline image and
 * message.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.school365.csi.R;

class ExamResultReportCardWebViewClient extends WebViewClient {
    final ExamResultReportCardActivity activity;

    ExamResultReportCardWebViewClient(ExamResultReportCardActivity activity) {
        this.activity = activity;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.progressBar.setVisibility(View.GONE);
        // After each finished load, injects two script hooks. They call ajaxBegin and ajaxDone on
        // an object named ajaxHandler whenever the page's jQuery starts or completes an AJAX
        // request. They depend on the page defining $ and on an ajaxHandler object being reachable
        // from page scripts.
        view.loadUrl("javascript:$(document).ajaxStart(function (event, request, settings) { ajaxHandler.ajaxBegin(); });");
        view.loadUrl("javascript:$(document).ajaxComplete(function (event, request, settings) { ajaxHandler.ajaxDone(); });");
    }

    /**
     * This overload is called for any failed resource, main frame or not; a main-frame failure hides
     * the page and shows the offline image and text.
     */
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of images, scripts or other sub-resources return here, so one broken asset
        // doesn't hide an otherwise loaded page.
        if (!request.isForMainFrame()) {
            return;
        }
        // Hides both the page and the spinner, leaving only the offline image and the error text
        // visible.
        this.activity.webView.setVisibility(View.GONE);
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.noInternetImage.setVisibility(View.VISIBLE);
        this.activity.noInternetText.setText(R.string.errorMessage);
        this.activity.noInternetText.setVisibility(View.VISIBLE);
        Log.e(this.activity.TAG, "onReceivedError of Add_User request: " + request);
        Log.e(this.activity.TAG, "onReceivedError of Add_User error: " + error);
    }
}
