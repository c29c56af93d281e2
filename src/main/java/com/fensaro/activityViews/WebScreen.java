/*
 * Opens the institute's add-user page. It POSTs the institute id and user id to the web_links
 * service; WebScreenResponseHandler receives the reply and WebScreenErrorListener receives
 * failures. Offline, a toast is shown and no request is made, so the WebView stays empty.
 */
package com.fensaro.activityViews;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * The drawer's "Add users": asks the server for the institute's add-user page and opens it, signed with the user's
 * id, mobile and today's date (WebScreenResponseHandler).
 */
public class WebScreen extends BaseActivity {
    WebView webView;
    /**
     * Locale.US keeps the yyyy-MM-dd output in the same ASCII digits whatever the device language
     * is.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_screen);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.add_users);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        webView = findViewById(R.id.webViewWebScreen);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // Returning here skips the request entirely; the screen is left with an empty WebView.
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            CommonUtils.showNoInternetToast(this);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        // If no user is stored, the user id is sent as an empty string.
        params.put("user_id", PrefsHelper.get("user112", ""));
        Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, "https://school-portal.example/api/web_links", params,
                new WebScreenResponseHandler(this), new WebScreenErrorListener(this));
        // The request times out after 20 s with no retry, so the POST is never resent.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "webLinks");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
