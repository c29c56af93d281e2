/*
 * Loads the URL from the "webUrl" extra in a JavaScript-enabled WebView under the "toolBarTitle"
 * title. It hides the progress bar when a page finishes and hands downloads the page starts to
 * WebDownloadListener. Back, from the key or the toolbar arrow, first walks back through the page
 * history and only then leaves the screen.
 */
package com.fensaro.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.school365.csi.R;

/**
 * Shows one web page (extras "webUrl" and "toolBarTitle"), e.g. the dashboard's add-users page; files the page
 * offers are handed to the download manager (WebDownloadListener).
 */
public class ChooseWebviewActivity extends BaseActivity {
    WebView webView;
    ProgressBar progressBarPayFees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_webview);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("toolBarTitle"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        webView = findViewById(R.id.webViewChoose);
        progressBarPayFees = findViewById(R.id.progressBarPayFees);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setDownloadListener(new WebDownloadListener(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar is never shown again, so after the first finished page later navigations
                // show no progress.
                progressBarPayFees.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }

    @Override
    public void onBackPressed() {
        // Steps back in page history while there is any; only on the first page does back reach
        // the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow goes through the same history-aware back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
