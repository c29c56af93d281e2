package com.fensaro.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client for SimpleWebViewActivity: shows its progress bar while a page loads and keeps links in
 * the same WebView.
 */
class SimpleWebViewClient extends WebViewClient {
    final SimpleWebViewActivity activity;

    SimpleWebViewClient(SimpleWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }
}
