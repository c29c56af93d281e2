/*
 * Shows a student's fee history as a web page inside a WebView, with the page address built from
 * stored preference values. onCreate sets the title and layout, turns on the up button, then calls
 * initializeViews, which binds the views, builds the URL, configures the WebView and calls
 * loadPage. loadPage loads the URL only when NetworkUtil reports a connection; otherwise it shows
 * the no-internet image and text. The package-private view fields and logTag are read by
 * ViewFeesHistoryWebViewClient, which switches the progress bar during loading and shows the error
 * views when the main page fails.
 */
package com.fensaro.paymentModule;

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

import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;
import app.storage.prefs.PrefsHelper;
public class ViewFeesHistoryActivity extends BaseActivity {

    /**
     * Also used as the tag for ViewFeesHistoryWebViewClient's error logs.
     */
    String logTag = ViewFeesHistoryActivity.class.getSimpleName();

    private Context context;

    /**
     * Package-private so ViewFeesHistoryWebViewClient can hide this view on a main-page error and
     * show or hide the progress bar as pages start and finish.
     */
    WebView webViewFeesHistory;
    ProgressBar progressBar;

    /**
     * Hidden at start; shown by loadPage when offline, and by the web client on a main-page error,
     * which also sets the message to the error string.
     */
    ImageView noInternetImage;
    TextView noInternetMessage;

    private String webUrl;

    /**
     * Replaced in initializeViews by the stored student id, which also falls back to "0".
     */
    private String studentId = "0";

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void configureWebView() {
        webViewFeesHistory.setWebChromeClient(new ViewFeesHistoryChromeClient(context));
        // The name "ajaxHandler" must match the one that the web client's injected jQuery
        // ajaxStart and ajaxComplete scripts call after each page finishes.
        webViewFeesHistory.addJavascriptInterface(new ViewFeesHistoryAjaxInterface(context), "ajaxHandler");
        // The client is attached before loadPage runs, so the progress bar and error handling
        // cover the first load too.
        webViewFeesHistory.setWebViewClient(new ViewFeesHistoryWebViewClient(this));
        webViewFeesHistory.setDownloadListener(new ViewFeesHistoryDownloadListener(this));

        WebSettings webSettings = webViewFeesHistory.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // JavaScript is required for the injected ajax listeners to run at all.
        webSettings.setJavaScriptEnabled(true);
        // Pages loaded from file URLs may not read other files or other origins, even though file
        // and content access are enabled above.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(true);
    }

    /**
     * Overrides no callbacks, so the WebView gets the default WebChromeClient behaviour.
     */
    private class ViewFeesHistoryChromeClient extends WebChromeClient {

        Context context;

        public ViewFeesHistoryChromeClient(Context context) {
            this.context = context;
        }

    }

    /**
     * Exposed to page scripts under the name "ajaxHandler" and holds the activity context.
     */
    public class ViewFeesHistoryAjaxInterface {

        private final Context context;

        public ViewFeesHistoryAjaxInterface(Context context) {
            this.context = context;
        }

    }

    /**
     * Must run after setContentView so that findViewById finds the views. context is set first
     * because loadPage checks connectivity with it. The URL query carries institute, user, year,
     * department, token and student ids from stored preferences, and it is logged with the token
     * value masked.
     */
    private void initializeViews() {
        context = this;
        noInternetImage = findViewById(R.id.imgNoInternet);
        noInternetMessage = findViewById(R.id.txtNoInternetMassage);
        // Both error views stay hidden until loadPage finds no connection or the main page fails.
        noInternetMessage.setVisibility(View.GONE);
        noInternetImage.setVisibility(View.GONE);
        webViewFeesHistory = findViewById(R.id.webViewFeesHistory);
        progressBar = findViewById(R.id.progressBarLibrary);
        // Stays hidden until the web client's onPageStarted shows it.
        progressBar.setVisibility(View.GONE);

        // TODO getting student id
        studentId = PrefsHelper.get("student_i_id", "0");

        // TODO creating webUrl
        webUrl = "https://fees-portal.example/" +
                "wv/" +
                "feemanager/parentfeehistory" +
                "?institute_id=" +
                PrefsHelper.get("institute_id", "0") +
                "&user_id=" +
                PrefsHelper.get("user_id", "") +
                "&year_id=" +
                PrefsHelper.get("selected_year_id", 0) +
                "&department_id=" +
                PrefsHelper.get("selected_dept_id", 0) +
                "&token=" +
                AppUtils.getToken() +
                "&student_id=" +
                studentId;
        // token is masked before logging
        Log.e(logTag, "initializationOfObjects: webUrl: " + webUrl.replaceAll("([?&]token=)[^&]*", "$1***"));

        // TODO initializing webview
        configureWebView();

        // TODO loading page in the webview | internet connection is being checked in loadPage method
        loadPage(webUrl);
    }

    /****************************************************************************************************************************************/
    // TODO................... OVERRIDE METHODS AREA Starts...................
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes before initializeViews, so the view lookups resolve.
        super.onCreate(savedInstanceState);

        // TODO setting activity title
        setTitle(R.string.view_feehistory);

        // TODO setting layout view
        setContentView(R.layout.activity_view_fees_history);

        // TODO enable ActionBar home button to behave as back action
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // TODO initializing all getting objects, listeners and calling respective necessary methods
        initializeViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up button reuses the back-key handling.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so other menu items are consumed without doing anything.
        return true;
    }
    // TODO................... OVERRIDE METHODS AREA Ends...................
    /****************************************************************************************************************************************/

    /****************************************************************************************************************************************/
    // TODO................... METHODS AREA Starts...................

    private void loadPage(String webUrl) {
        // Connectivity is checked only here; failures after loading starts arrive through the web
        // client's onReceivedError.
        if (NetworkUtil.isConnected(context)) {
            webViewFeesHistory.loadUrl(webUrl);
        } else {
            // TODO If no internet connection, show no Internet image and text
            webViewFeesHistory.setVisibility(View.GONE);
            // Hidden here as well, since the page never loads and onPageFinished never fires to
            // hide it.
            progressBar.setVisibility(View.GONE);

            // TODO making Internet connection for application text and image visible
            noInternetImage.setVisibility(View.VISIBLE);
            noInternetMessage.setVisibility(View.VISIBLE);
        }
    }
    // TODO................... METHODS AREA Ends...................
    /****************************************************************************************************************************************/
}
