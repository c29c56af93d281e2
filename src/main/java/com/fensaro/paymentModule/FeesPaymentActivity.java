/*
 * Opens the online fee-payment page for one student inside a WebView, passing the session's
 * institute, user, year, department, token and student ids as query parameters. onCreate sets the
 * title, layout and Up arrow, then initViews binds the views, picks the student id and builds the
 * URL. It then configures the WebView and finally either loads the page or, when offline, hides
 * the web view and shows the no-internet image and text. The page can reach Java through the
 * object registered as "ajaxHandler", while navigation and downloads go to separate client and
 * listener classes.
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

public class FeesPaymentActivity extends BaseActivity {
	
	private String logTag = FeesPaymentActivity.class.getSimpleName();

	private WebView webView;
	ProgressBar progressBar;
	private ImageView noInternetImage;
	private TextView noInternetText;
	private String url;
	/**
	 * The default "0" is always replaced in initViews before the URL is built.
	 */
	private String studentId = "0";

	/**
	 * Checks connectivity once per call. When offline, no page is requested, and the web view and
	 * progress bar are hidden while both no-internet views are shown.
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
	 * initViews runs this before loadPageOrShowError, so the clients, the JavaScript interface and
	 * the settings are in place before the first page starts loading.
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void configureWebView() {
		webView.setWebChromeClient(new FeesPaymentChromeClient(context));
		webView.addJavascriptInterface(new FeesPaymentAjaxHandler(context),
				"ajaxHandler");
		webView.setWebViewClient(new FeesPaymentWebViewClient(this));
		webView.setDownloadListener(new FeesPaymentDownloadListener(this));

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
		// JavaScript is on, while pages loaded from file URLs get neither universal nor
		// file-to-file access. DOM storage and the database let the page keep state across loads.
		settings.setJavaScriptEnabled(true);
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAppCacheEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);
		// Together with setSupportMultipleWindows, this routes the page's requests to open new
		// windows to the WebChromeClient set above.
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setNeedInitialFocus(true);
	}

	private void initViews() {

		webView = (WebView) findViewById(R.id.webViewExamResultReport);
		progressBar = (ProgressBar) findViewById(R.id.progressBarLibrary);
		progressBar.setVisibility(View.GONE);
		noInternetImage = (ImageView) findViewById(R.id.imgNoInternet);
		noInternetText = (TextView) findViewById(R.id.txtNoInternetMassage);
		noInternetText.setVisibility(View.GONE);
		noInternetImage.setVisibility(View.GONE);
		
		// A selected child's id takes precedence over the session's own student id. For example, a
		// parent who picked a child sends that child's id as student_id.
		if(AppUtils.UserSession.hasSelectedChild()){
			studentId = AppUtils.UserSession.getSelectedChildId();
		}else {
			studentId = AppUtils.UserSession.getStudentId();
		}

		// student_id comes after the token, so the logged prefix below shows the institute, user,
		// year and department but not student_id.
		url = "https://portal.example/wv/feemanager/takefee?institute_id="
				+ AppUtils.UserSession.getInstituteId() + "&user_id="
				+ AppUtils.UserSession.getUserId() + "&year_id="
				+ AppUtils.UserSession.getYearId() + "&department_id="
				+ AppUtils.UserSession.getDepartmentId() + "&token=" + AppUtils.getToken()
				+ "&student_id="+studentId;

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
		setTitle(R.string.pay_online_fee);
		setContentView(R.layout.activity_exam_result_report_card);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		initViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Up arrow behaves like back. The method returns true for every item, so every menu
		// selection is reported as handled.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return true;
	}

	/**
	 * Only keeps a context and overrides no callbacks, so default WebChromeClient behaviour
	 * applies.
	 */
	private class FeesPaymentChromeClient extends WebChromeClient {

		Context context;

		/**
		 * Constructor with Context
		 * 
		 * @param context
		 */
		public FeesPaymentChromeClient(Context context) {
			this.context = context;
		}
	}

	// JavaScript interface exposed to the page as "ajaxHandler"
	public class FeesPaymentAjaxHandler {
		/**
		 * The class declares no methods, so the page's ajaxHandler object offers nothing to call.
		 */
		private final Context context;

		/**
		 * Constructor with Context
		 * 
		 * @param context
		 */
		public FeesPaymentAjaxHandler(Context context) {
			this.context = context;
		}

	}
}
