/*
 * Shows a web page, given by the launching intent's url extra, inside an in-app WebView, titled by
 * the optional headerName extra. onCreate inflates the layout and calls initViews, which hides the
 * progress and offline views, reads the extras, configures the WebView and then loads the page;
 * configuration comes first so the settings and clients apply to the first load. When no network
 * is available the WebView is hidden and the offline image and message are shown instead, with no
 * retry.
 */
package com.fensaro.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensaro.activity.BaseActivity;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

public class FeesWebViewActivity extends BaseActivity {
    WebView webView;
    ProgressBar progressBar;
    String logTag = "TakeFeesActivity";
    TextView noInternetText;
    ImageView noInternetImage;
    private String webUrl;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void configureWebView() {
        // Page navigation and downloads go to the separate client and listener given this
        // activity; the handler object is reachable from page JavaScript as window.ajaxHandler.
        webView.setWebChromeClient(new FeesChromeClient(context));
        webView.addJavascriptInterface(new AjaxHandler(context), "ajaxHandler");
        webView.setWebViewClient(new FeesWebViewClient(this));
        webView.setDownloadListener(new FeesDownloadListener(this));

        final WebSettings webSetting = webView.getSettings();

        webSetting.setSupportZoom(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowContentAccess(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSaveFormData(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setJavaScriptEnabled(true);

        // Pages from file URLs cannot script other files or other origins, although the WebView
        // itself may still load file and content URLs.
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Scripts may open windows without a user gesture, and media may play without one.
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setNeedInitialFocus(true);
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.webViewExamResultReport);
        progressBar = (ProgressBar) findViewById(R.id.progressBarLibrary);
        progressBar.setVisibility(View.GONE);
        noInternetImage = (ImageView) findViewById(R.id.imgNoInternet);
        noInternetText = (TextView) findViewById(R.id.txtNoInternetMassage);
        noInternetText.setVisibility(View.GONE);
        noInternetImage.setVisibility(View.GONE);

        if (getIntent().hasExtra("url")) {
            webUrl = getIntent().getStringExtra("url");
        }

        // The title changes only when headerName is supplied; otherwise the activity keeps its
        // default title.
        if (getIntent().hasExtra("headerName")) {
            final String headerName = getIntent().getStringExtra("headerName");
            setTitle(headerName);
        }

        Log.e(logTag, "initializationOfObjects: webUrl: " + webUrl);

        configureWebView();
        loadPage(webUrl);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result_report_card);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returns true for every item, so the menu event is consumed even when it is not the home
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    private void loadPage(String webUrl) {
        // The network check runs once per call; the offline views stay until the activity is
        // recreated.
        if (NetworkUtil.isNetworkAvailable(context)) {
            webView.loadUrl(webUrl);
        } else {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.VISIBLE);
            noInternetText.setVisibility(View.VISIBLE);
        }
    }

    private class FeesChromeClient extends WebChromeClient {

        Context context;

        public FeesChromeClient(Context context) {
            this.context = context;
        }
    }

    public class AjaxHandler {

        private final Context context;

        public AjaxHandler(Context context) {
            this.context = context;
        }
    }
}
