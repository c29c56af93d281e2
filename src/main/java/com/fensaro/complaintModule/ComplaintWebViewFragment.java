/*
 * Shows the complaint form page inside a WebView, or a no-internet panel when the network is down.
 * onCreateView binds the views through ButterKnife, configures the WebView, restores any saved
 * WebView state and installs ComplaintWebChromeClient with this fragment. It then builds the page
 * URL from stored preferences and the session token, and loads it unless the WebView already has a
 * page. File choices made in another activity come back through onActivityResult, which hands them
 * to the pending callback that matches the request code and then clears it. onDestroyView releases
 * the bindings made in onCreateView.
 */
package com.fensaro.complaintModule;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.fragment.BaseFragment;
import com.school365.csi.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.storage.prefs.PrefsHelper;
public class ComplaintWebViewFragment extends BaseFragment {
    private String webUrl;
    WebView mWebView;
    ProgressBar progressBarComplaint;
    LinearLayout linearWebViewContainer;
    ImageView imgNoInternet;
    TextView txtNoInternetMassage;
    LinearLayout linearNoInternetContainer;
    /**
     * Single-Uri chooser callback, answered for request code 2 and nulled after one delivery.
     */
    private ValueCallback<Uri> fileUploadCallback;
    /**
     * Multi-Uri chooser callback, answered for request code 1 and nulled after one delivery.
     */
    ValueCallback<Uri[]> filePathCallback;
    /**
     * Camera output location, used as the result when a request-code-1 pick comes back without a
     * data string.
     */
    String cameraImagePath;
    Unbinder unbinder;
    String logTag = "ComplaintWebViewFragment";

    /**
     * Creates an empty, uniquely named .jpg in the shared Pictures directory. The prefix is JPEG_
     * plus a yyyyMMdd_HHmmss timestamp and an underscore, and createTempFile adds its own random
     * digits before the suffix, so two calls in the same second still get different files. It
     * throws IOException if the file cannot be created.
     */
    final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // for upload file
        if (requestCode == 2) {
            // For request code 2 this is the picked content Uri, or null when the result carries
            // no intent; null tells the WebView that no file was chosen.
            Uri result = null;
            if (data != null) {
                result = data.getData();
            }
            fileUploadCallback.onReceiveValue(result);
            fileUploadCallback = null;
        } else if (requestCode == 1) {
            // Stays null unless the result is RESULT_OK, so a cancelled pick reports null to the
            // page.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                // If there is not data, then we may have taken a photo
                if (data == null) {
                    if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                } else {
                    // A picker intent puts its choice in the data string; when that string is
                    // absent, the camera path is used instead.
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                }
            }

            filePathCallback.onReceiveValue(results);
            // Cleared so that a later result cannot deliver a second time to a callback that has
            // already been answered.
            filePathCallback = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complaint_web_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The progress bar starts hidden each time the view is created.
        progressBarComplaint.setVisibility(View.GONE);
        // Connectivity only decides which of the two panels is visible; the WebView is still
        // configured and the URL is still loaded below.
        if (CommonUtil.isNetworkAvailable(context))  {
            linearNoInternetContainer.setVisibility(View.GONE);
            linearWebViewContainer.setVisibility(View.VISIBLE);
        } else {
            linearNoInternetContainer.setVisibility(View.VISIBLE);
            linearWebViewContainer.setVisibility(View.GONE);
        }
        configureWebView(mWebView);
        if (savedInstanceState != null) {
            // restoreState brings back the saved page history, which leaves getUrl non-null and so
            // skips the fresh load below.
            mWebView.restoreState(savedInstanceState);
        }
        mWebView.setWebChromeClient(new ComplaintWebChromeClient(this));
        // Each parameter comes from PrefsHelper with a default when unset; for example,
        // institute_id falls back to "0" and year_id to 0. The string always contains "&token=",
        // so the indexOf used by the log line below never returns -1.
        webUrl = "https://portal.example/complaint_webview/add_grievance?institute_id=" + PrefsHelper.get("institute_id", "0")+"&user_id=" + PrefsHelper.get("user112", "") + "&year_id=" + PrefsHelper.get("selected_year_id", 0) + "&department_id="+ PrefsHelper.get("selected_dept_id", 0)+"&token=" + AppUtils.getToken()+ "&country_id=" + PrefsHelper.get("countryId", "") + "&institute_user_id=" + PrefsHelper.get("institute_user_id", "0")+ "&user_name=" + AppUtils.UserSession.getUserName();
        // the token and everything after it stay out of the log
        Log.i(logTag, "onCreateView: Web URL >> " + webUrl.substring(0, webUrl.indexOf("&token=")));
        // A null URL means nothing has been loaded or restored yet; otherwise the existing page is
        // shown without reloading.
        if (mWebView.getUrl() == null) {
            mWebView.loadUrl(webUrl);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            progressBarComplaint.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, and onCreateView binds them again, so these fields must not
        // be used between the two calls.
        unbinder.unbind();
    }

    /**
     * @param webView: WebView
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void configureWebView(WebView webView) {
        // JavaScript is on, and the wide viewport together with overview mode fits pages to the
        // screen width. Pinch zoom is allowed, while the on-screen zoom buttons are hidden above
        // HONEYCOMB.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true); //Enable responsive layout
        settings.setLoadWithOverviewMode(true); //Zoom out if the content width is greater than the width of the viewport
        settings.setBuiltInZoomControls(true);//support zoom
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The setting is static, so it applies to every WebView in the process, not only this
            // one.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an outside browser.
        mWebView.setWebViewClient(new WebViewClient());


    }

}
