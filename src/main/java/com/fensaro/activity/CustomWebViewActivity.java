/*
 * Shows the page from the "url" extra in a JavaScript-enabled WebView run by CustomWebViewClient.
 * When the device has no network at start, it hides the WebView and shows the no-internet image
 * and message instead.
 */
package com.fensaro.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

/**
 * A web page of the school's site (extra "url", e.g. the attendance-machine report), with the no-internet view when
 * it can't be loaded (CustomWebViewClient).
 */
public class CustomWebViewActivity extends BaseActivity {
    String tag = "CustomWebViewActivity";
    WebView webView;
    ProgressBar progressBar;
    ImageView noInternetImage;
    TextView noInternetMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_web_view);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = findViewById(R.id.webViewLibrary);
        progressBar = findViewById(R.id.progressBarLibrary);
        noInternetImage = findViewById(R.id.imgNoInternet);
        noInternetMessage = findViewById(R.id.txtNoInternetMassage);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient(this));
        // Connectivity is checked only once, at creation; when offline nothing is loaded, and the
        // screen stays on the no-internet view until it is opened again.
        if (CommonUtils.checkNetworkConnectivity(this)) {
            webView.loadUrl(getIntent().getStringExtra("url"));
        } else {
            webView.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.VISIBLE);
            noInternetMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow acts like the back key; this class adds no page-history step to
            // back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
