/*
 * Opens the address from the webUrl extra in a WebView, using the toolBarTitle extra as the screen
 * title; the action bar's up button acts as back. setupWebView finds the views, hides the
 * no-internet views and the progress bar, configures the WebView settings and clients, and then
 * calls loadUrlOrShowError. When NetworkUtil reports no network, the page is not loaded and the
 * no-internet image and text replace the WebView.
 */
package com.fensaro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

public class SimpleWebViewActivity extends AppCompatActivity {
    private WebView webView;
    private ImageView noInternetImage;
    private TextView noInternetText;
    private Context context;
    private String url;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window's hardware-acceleration flag before the content view is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_simple_webview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupWebView();
    }

    /**
     * Chooses between loading and the offline state once per call; nothing in this screen tries
     * again when the network comes back.
     */
    private void loadUrlOrShowError(String url) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            webView.loadUrl(url);
        } else {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.VISIBLE);
            noInternetText.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Stores the activity as the context that loadUrlOrShowError passes to NetworkUtil.
        context = this;
        webView = (WebView) findViewById(R.id.wv_simple);
        noInternetImage = (ImageView) findViewById(R.id.imgNoInternet);
        noInternetText = (TextView) findViewById(R.id.txtNoInternetMassage);
        noInternetText.setVisibility(View.GONE);
        noInternetImage.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progressBarLibrary);
        progressBar.setVisibility(View.GONE);

        if ((getIntent() != null) && getIntent().hasExtra("webUrl")) {
            url = getIntent().getStringExtra("webUrl");
        }
        if ((getIntent() != null) && getIntent().hasExtra("toolBarTitle")) {
            setTitle(getIntent().getStringExtra("toolBarTitle"));
        }
        WebSettings webSettings = webView.getSettings();
        // Enables JavaScript and DOM storage and turns zoom off. The page is fitted to the screen
        // width using a wide viewport and single-column layout, and the cache is bypassed so each
        // load fetches the page again.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);

        // Set the layer type for hardware acceleration on KitKat, or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Chromium, enable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // Older Android version, disable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // SimpleWebViewClient and WebChromeHelper both receive this activity; WebChromeHelper
        // overrides nothing and only holds the context.
        webView.setWebViewClient(new SimpleWebViewClient(this));
        webView.setWebChromeClient(new WebChromeHelper(this));
        loadUrlOrShowError(url);

    }

    private class WebChromeHelper extends WebChromeClient {
        Context context;

        WebChromeHelper(Context context) {
            this.context = context;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled, but every item returns true, so the menu event stops here
        // either way.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

}
