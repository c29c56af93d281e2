/*
 * Click handler for a test's start action. If the test has started and the fragment's isAccessible
 * value is "1", it posts the test id, institute user id and in-time to the question-list endpoint.
 * If the test has started but access is not granted, it shows a premium-access dialog. If the test
 * has not started, it shows a toast with the start time, cancels the fragment's dialog and reloads
 * the test list when the device is online.
 */
package com.fensaro.classroom.Test;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonObjectRequest;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class TestStartClickListener implements View.OnClickListener {
    final TestDashboardFragment fragment;
    final Boolean started;
    final Activity activity;
    final JSONObject test;
    final String startTime;

    TestStartClickListener(TestDashboardFragment fragment, Boolean started, Activity activity, JSONObject test, String startTime) {
        this.fragment = fragment;
        this.started = started;
        this.activity = activity;
        this.test = test;
        this.startTime = startTime;
    }

    @Override
    public void onClick(View v) {
        // Unboxing started throws a NullPointerException if it was constructed with null.
        if (this.started) {
            // Compared ignoring case, so isAccessible must be non-null when the handler runs.
            if (fragment.isAccessible.equalsIgnoreCase("1")) {
                String url = "https://school-portal.example/api/test_question_list";
                CommonUtils.showCancelableProgressDialog(activity, fragment.getString(R.string.loading));
                Map params = new HashMap();
                params.put("test_id", test.optString("test_id"));
                params.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));
                params.put("in_time", startTime);
                // Method code 1 is Volley's POST. The request shares the "testList" queue tag with
                // the test_appear request.
                com.android.volley.Request<JSONObject> request = new JsonObjectRequest(1, url, params, new TestStartResponseListener(TestStartClickListener.this), new TestStartErrorListener(TestStartClickListener.this));
                // A 20 000 ms timeout with zero retries.
                request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
                MyApplication.getInstance().addToRequestQueue(request, "testList");
            } else {
                // OK and Cancel are each wired to a listener built around this click listener.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                builder.setTitle(R.string.request_for_premium_access);
                builder.setMessage(R.string.requset_for_premium_member);
                builder.setPositiveButton(R.string.ok, new ConfirmSelectionListener(TestStartClickListener.this));
                builder.setNegativeButton(R.string.cancel, new DismissClickListener(TestStartClickListener.this));
                builder.show();
            }
        } else {
            Toast.makeText(
                    fragment.getActivity(),
                    fragment.getString(R.string.your_tests_will_start_at) + " " + this.test.optString("start_time"),
                    Toast.LENGTH_SHORT
            ).show();
            if (fragment.dialog != null) {
                fragment.dialog.cancel();
            }
            // Offline, the toast and dialog cancel still happen, but the list is not reloaded.
            if (CommonUtils.checkNetworkConnectivity(fragment.getActivity())) {
                fragment.loadTestList();
            }
        }
    }
}
