/*
 * Opens the url from the launching intent in a Chrome custom tab rather than in its own WebView.
 * onCreate inflates the shared report layout, then initialize sets the action bar title and, only
 * when a url extra is present, hides the progress and offline views and launches the tab. Without
 * the extra, nothing is opened and the activity just shows its layout.
 */
package com.fensaro.webview;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

public class GenericWebViewActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private String logTag = "TakeFeesActivity";
    private TextView noInternetText;
    private ImageView noInternetImage;

    private String url;

    CustomTabsServiceConnection serviceConnection;
    CustomTabsClient customTabsClient;
    CustomTabsSession customTabsSession;
    CustomTabsIntent customTabsIntent;

    final String chromePackage = "com.android.chrome";

    /**
     * Binding to the custom tabs service is asynchronous and its result arrives through the
     * service connection, while the builder here reads the session field right away, so the tab
     * launches without waiting for the binding.
     */
    private void openInCustomTab(String url) {
        try {
            serviceConnection = new ChromeTabServiceConnection(this);
            CustomTabsClient.bindCustomTabsService(this, chromePackage, serviceConnection);

            final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(customTabsSession);
            builder.setShowTitle(true);
            // The tab's toolbar takes the app's primary color and shows the page title.
            builder.setToolbarColor(getResources().getColor(R.color.primary));
            customTabsIntent = builder.build();
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialize() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.createInquiry);

        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");

            webView = (WebView) findViewById(R.id.webViewExamResultReport);
            progressBar = (ProgressBar) findViewById(R.id.progressBarLibrary);
            progressBar.setVisibility(View.GONE);
            noInternetImage = (ImageView) findViewById(R.id.imgNoInternet);
            noInternetText = (TextView) findViewById(R.id.txtNoInternetMassage);
            noInternetText.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.GONE);

            Log.i(logTag, "initialization: url >> " + url);

            openInCustomTab(url);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result_report_card);
        initialize();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Consumes every menu item; only home triggers back navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
