/*
 * Click handler that records a test appearance. It opens a cancelable progress dialog and posts
 * test_id and the stored user_id to test_appear.php under the queue tag "testList". The response
 * and error listeners both receive this listener and close that dialog.
 */
package com.fensaro.classroom.Test;

import android.app.Activity;
import android.view.View;

import com.fensaro.common.AppFlags;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonObjectRequest;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class TestAppearClickListener implements View.OnClickListener {
    final TestDashboardFragment fragment;
    final Activity activity;
    final String testId;

    TestAppearClickListener(TestDashboardFragment fragment, Activity activity, String testId) {
        this.fragment = fragment;
        this.activity = activity;
        this.testId = testId;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.showCancelableProgressDialog(this.activity, fragment.getString(R.string.wait_));
        String url = AppFlags.BASE_URL + "test_appear.php";
        Map map = new HashMap();
        map.put("test_id", this.testId);
        // The user id comes from prefs, with "1" as the default when none is stored.
        map.put("user_id", PrefsHelper.get("user_id", "1"));
        // Method code 1 is Volley's POST.
        com.android.volley.Request<JSONObject> request = new JsonObjectRequest(1, url, map, new TestAppearResponseListener(TestAppearClickListener.this), new TestAppearErrorListener(TestAppearClickListener.this));
        // A 20 000 ms timeout with zero retries, so one failed attempt goes straight to
        // TestAppearErrorListener.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request, "testList");
    }
}
