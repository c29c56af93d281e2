/*
 * Opens the fee collection page in a WebView, with institute, user, year and department ids from
 * preferences and the session token in the query. onCreate sets the title, layout and Up arrow and
 * then calls initViews. initViews sets context, hides the no-internet and progress views, builds
 * the URL, configures the WebView and finally loads the page, or reveals the no-internet views
 * when there is no connection. Both configureWebView and loadPageOrShowError depend on context
 * having been set first.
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
public class TakeFeesActivity extends BaseActivity {

	WebView webView;
	ProgressBar progressBar;
	private String url;
	ImageView noInternetImage;
	TextView noInternetText;
	/**
	 * Set at the start of initViews. It is passed to the chrome client and JavaScript handler and
	 * used for the connectivity check.
	 */
	private Context context;

	String logTag = TakeFeesActivity.class.getSimpleName();

	/**
	 * Registers the page-side helpers and settings before initViews calls loadPageOrShowError, so
	 * the first load already runs with them.
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void configureWebView() {
		webView.setWebChromeClient(new TakeFeesChromeClient(context));
		webView.addJavascriptInterface(new TakeFeesAjaxHandler(context),
				"ajaxHandler");
		webView.setWebViewClient(new TakeFeesWebViewClient(this));
		webView.setDownloadListener(new TakeFeesDownloadListener(this));

		WebSettings settings = webView.getSettings();

		settings.setSupportZoom(true);
		settings.setMediaPlaybackRequiresUserGesture(false);
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(true);
		settings.setAllowFileAccess(true);
		settings.setAllowContentAccess(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSaveFormData(true);
		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setBlockNetworkImage(false);
		// JavaScript runs in the page, but file-URL pages cannot reach other origins or other
		// files.
		settings.setJavaScriptEnabled(true);
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAppCacheEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setNeedInitialFocus(true);
	}

	private void initViews() {
		// Assigned first because configureWebView and loadPageOrShowError, called at the end of
		// this method, both read it.
		context = this;
		noInternetImage = (ImageView) findViewById(R.id.imgNoInternet);
		noInternetText = (TextView) findViewById(R.id.txtNoInternetMassage);
		// Both no-internet views start hidden and are revealed only by the offline branch of
		// loadPageOrShowError.
		noInternetText.setVisibility(View.GONE);
		noInternetImage.setVisibility(View.GONE);

		webView = (WebView) findViewById(R.id.webViewTakeFees);
		progressBar = (ProgressBar) findViewById(R.id.progressBarLibrary);
		progressBar.setVisibility(View.GONE);

		// Unset preferences fall back to "0" for the institute, "" for the user and 0 for the year
		// and department. For example, no stored department gives department_id=0.
		url = "https://portal.example/wv/feemanager/payment?institute_id="
				+ PrefsHelper.get("institute_id", "0") + "&user_id="
				+ PrefsHelper.get("user112", "") + "&year_id="
				+ PrefsHelper.get("selected_year_id", 0) + "&department_id="
				+ PrefsHelper.get("selected_dept_id", 0) + "&token="
				+ AppUtils.getToken();

		// The token is left out of the log
		Log.e(logTag, "initializationOfObjects: webUrl: "
				+ url.substring(0, url.indexOf("&token=")));

		configureWebView();
		loadPageOrShowError(url);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.collect_fees);
		setContentView(R.layout.activity_fees_take);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		initViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Treats the Up arrow as back. It returns true for all items, so none are passed on as
		// unhandled.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return true;
	}

	/**
	 * A single connectivity check decides between loading the URL and showing the no-internet
	 * image and text with the web view hidden.
	 */
	private void loadPageOrShowError(String webUrl) {
		if (NetworkUtil.isConnected(context)) {
			webView.loadUrl(webUrl);
		} else {
			webView.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			noInternetImage.setVisibility(View.VISIBLE);
			noInternetText.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Stores a context without overriding any callback, leaving default WebChromeClient behaviour.
	 */
	private class TakeFeesChromeClient extends WebChromeClient {

		Context context;

		/**
		 * Constructor with Context
		 * 
		 * @param context
		 */
		public TakeFeesChromeClient(Context context) {
			this.context = context;
		}
	}

	// JavaScript interface exposed to the page as "ajaxHandler"
	public class TakeFeesAjaxHandler {
		/**
		 * With no methods declared, the page's ajaxHandler object exposes nothing to call.
		 */
		private final Context context;

		/**
		 * Constructor with Context
		 * 
		 * @param context
		 */
		public TakeFeesAjaxHandler(Context context) {
			this.context = context;
		}

	}
}
