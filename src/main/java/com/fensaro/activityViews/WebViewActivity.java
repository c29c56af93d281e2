/*
 * Shows the page whose address arrives as the "loadUrl" extra in a JavaScript-enabled WebView,
 * hiding the progress bar once a page finishes loading. Links open inside the same WebView, and
 * the back key walks its history before leaving the screen.
 */
package com.fensaro.activityViews;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

public class WebViewActivity extends BaseActivity {
    private String url = "";
    private ProgressBar progressBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Callers must supply a "loadUrl" extra; getExtras() is null when the Intent carries no
        // extras at all.
        url = getIntent().getExtras().getString("loadUrl");
        Log.e("URL loaded",url);
        progressBar = findViewById(R.id.progressBar);
        webView = (WebView)findViewById(R.id.webView);

        webView.setWebViewClient(new WebPageClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only when no earlier page exists does the key
        // reach the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class WebPageClient extends WebViewClient
    {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageStarted does not show the bar again, so it stays hidden for later navigations.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the address here and returning true keeps every link inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

    }
}
