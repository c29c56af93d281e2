/*
 * Shows the exam result and report card page in a WebView. The page address comes from an intent
 * "url" extra or is built from the session's institute, classrooms, year, department and token.
 * After the WebView is configured, the page loads only when a network is present; otherwise a
 * no-internet image and text replace it. onCreate then starts an asynchronous report-card API call
 * whose reply goes to ExamResultReportCardCallback, built around this activity.
 */
package com.fensaro.examSchedulerRevised.activity;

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
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.school365.csi.R;

import app.attendance.model.ClassRoom;

import java.util.ArrayList;
import java.util.List;

public class ExamResultReportCardActivity extends BaseActivity {

    String TAG = "TakeFeesActivity";
    String url;
    WebView webView;
    ProgressBar progressBar;
    ImageView noInternetImage;
    TextView noInternetText;

    /**
     * Runs after initView in onCreate, so when offline the placeholder is set up first and then
     * this call finishes the activity.
     */
    private void callReportCardSheetAPI() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            this.finish();
            return;
        }

        showProgress();

        ApiHelper.getApiInterface().getExamResultReportCardResponse(
                AppUtils.UserSession.getInstituteId(), AppUtils.UserSession.getLoginId(), AppUtils.UserSession.getUserTypeId(), AppUtils.UserSession.getYearId())
                .enqueue(new ExamResultReportCardCallback(this));
    }

    /**
     * JavaScript, DOM storage and the database are enabled for the page, and file URLs get no
     * universal or file-URL access. Wide viewport with overview mode fits the page to the screen
     * width, with zoom controls shown. Page loads, downloads and window events go to separate
     * client and listener objects.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void configWebView() {
        webView.setWebChromeClient(new ChromeClient(context));
        webView.addJavascriptInterface(new JsBridge(context), "ajaxHandler");
        webView.setWebViewClient(new ExamResultReportCardWebViewClient(this));
        webView.setDownloadListener(new ExamResultReportCardDownloadListener(this));
        WebSettings w = webView.getSettings();
        w.setSupportZoom(true);
        w.setMediaPlaybackRequiresUserGesture(false);
        w.setBuiltInZoomControls(true);
        w.setDisplayZoomControls(true);
        w.setAllowFileAccess(true);
        w.setAllowContentAccess(true);
        w.setLoadWithOverviewMode(true);
        w.setSaveFormData(true);
        w.setUseWideViewPort(true);
        w.setSupportMultipleWindows(true);
        w.setLoadsImagesAutomatically(true);
        w.setBlockNetworkImage(false);
        w.setJavaScriptEnabled(true);
        w.setAllowUniversalAccessFromFileURLs(false);
        w.setAllowFileAccessFromFileURLs(false);
        w.setAppCacheEnabled(true);
        w.setDatabaseEnabled(true);
        w.setDomStorageEnabled(true);
        w.setGeolocationEnabled(true);
        w.setJavaScriptCanOpenWindowsAutomatically(true);
        w.setNeedInitialFocus(true);
    }

    /**
     * Views are looked up by id here, and the progress bar and both no-internet views start
     * hidden.
     */
    private void initView() {
        webView = findViewById(R.id.webViewExamResultReport);
        progressBar = findViewById(R.id.progressBarLibrary);
        progressBar.setVisibility(View.GONE);
        noInternetImage = findViewById(R.id.imgNoInternet);
        noInternetText = findViewById(R.id.txtNoInternetMassage);
        noInternetText.setVisibility(View.GONE);
        noInternetImage.setVisibility(View.GONE);
        if (getIntent().hasExtra("url"))
            url = getIntent().getStringExtra("url");
        else {
            // Each classroom adds one entry to both lists, so standard_ids repeats a standard once
            // for every classroom in it.
            List<Integer> standardIdList = new ArrayList<>(), classroomIdList = new ArrayList<>();
            for (ClassRoom room : AppUtils.UserSession.getClassRooms()) {
                classroomIdList.add(room.getClassroomId());
                standardIdList.add(room.getStandardId());
            }

            // List.toString gives "[4, 7]"; stripping the brackets leaves "4, 7" before encoding,
            // and an empty classroom list gives an empty value.
            String classIds = AppUtils.encodeParam(classroomIdList.toString().trim().replace("[", "")
                    .replace("]", ""));
            String standardIds = AppUtils.encodeParam(standardIdList.toString().trim().replace("[", "").
                    replace("]", ""));

            url = "https://exam-portal.example/result/getTemplates?"
                    + "institute_id=" + AppUtils.UserSession.getInstituteId()
                    + "&institute_user_id=" + AppUtils.UserSession.getInstituteUserId()
                    + "&standard_ids=" + standardIds
                    + "&classroom_ids=" + classIds
                    + "&year_id=" + AppUtils.UserSession.getYearId()
                    + "&department_id=" + AppUtils.UserSession.getDepartmentId()
                    + "&token=" + AppUtils.getToken();
        }
        // The token is masked before logging
        Log.e(TAG, "initializationOfObjects: webUrl: " + String.valueOf(url).replaceAll("token=[^&]*", "token=***"));
        // The WebView is configured before the first load so the clients and settings apply to
        // that page.
        configWebView();
        loadPage(url);
    }

    /**
     * When offline, the WebView and progress bar are hidden and the no-internet image and text are
     * shown in their place.
     */
    private void loadPage(String url) {
        if (NetworkUtil.isConnected(context))
            webView.loadUrl(url);
        else {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.VISIBLE);
            noInternetText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.result_and_report_card);

        setContentView(R.layout.activity_exam_result_report_card);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initView();
        callReportCardSheetAPI();
    }

    /**
     * Any item other than home is reported as handled without doing anything.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return true;
        }
    }


    /**
     * Overrides nothing, so the WebView gets default WebChromeClient behaviour; the context is
     * only stored.
     */
    private class ChromeClient extends WebChromeClient {
        Context c;

        public ChromeClient(Context c) {
            this.c = c;
        }
    }

    /**
     * Registered with the WebView under the name "ajaxHandler" and holds only the context given at
     * configuration time.
     */
    public class JsBridge {

        private final Context mContext;

        public JsBridge(Context context) {
            mContext = context;
        }

    }

}
