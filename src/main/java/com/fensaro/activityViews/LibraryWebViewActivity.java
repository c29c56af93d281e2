/*
 * Loads the institute's library web page into a JavaScript-enabled WebView. The address is built
 * from the stored institute id, the stored user id and the current token. If there is no network
 * when the screen opens, the WebView is hidden and the no-internet image and text are shown in its
 * place. The toolbar's up arrow acts as back.
 */
package com.fensaro.activityViews;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;

/**
 * The institute's library (dashboard card "Library"): the web library page for the signed-in user, with the
 * no-internet view when it can't be loaded (LibraryWebViewClient).
 */
public class LibraryWebViewActivity extends BaseActivity {
    String logTag = "LibraryWebViewActivity";
    WebView webView;
    ProgressBar progressBar;
    ImageView noInternetImage;
    TextView noInternetText;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_web_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.library_books);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        webView = findViewById(R.id.webViewLibrary);
        progressBar = findViewById(R.id.progressBarLibrary);
        noInternetImage = findViewById(R.id.imgNoInternet);
        noInternetText = findViewById(R.id.txtNoInternetMassage);
        // Scripts are switched on before the first load, so the page's own scripts run from the
        // start.
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl so that it also sees the events of the first page.
        webView.setWebViewClient(new LibraryWebViewClient(this));
        // A missing institute id is sent as "0" and a missing user id as an empty value, so the
        // query always carries all three parameters.
        url = "https://portal.example/wv/library?institute_id=" + PrefsHelper.get("institute_id", "0")
                + "&user_id=" + PrefsHelper.get("user112", "") + "&token=" + AppUtils.getToken();
        // Connectivity is checked only once, here; nothing in this class loads the page again
        // later.
        if (CommonUtils.checkNetworkConnectivity(this)) {
            webView.loadUrl(url);
        } else {
            webView.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.VISIBLE);
            noInternetText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the up arrow as handled, so it does not reach the base class as
        // well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
