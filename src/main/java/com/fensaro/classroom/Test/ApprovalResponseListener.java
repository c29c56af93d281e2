/*
 * Handles the reply to a TestFragment request. It closes the progress dialog and, when a reply is
 * present, asks the fragment for the final result of the stored test.
 */
package com.fensaro.classroom.Test;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class ApprovalResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final TestFragment fragment;
    final ProgressDialog progressDialog;
    final Activity activity;

    ApprovalResponseListener(TestFragment fragment, ProgressDialog progressDialog, Activity activity) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog is dismissed only while the fragment is attached, not being removed and the
        // dialog is still showing. A late reply therefore leaves it alone.
        if (this.fragment.isAdded() && !this.fragment.isRemoving() && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        if (response != null) {
            // The test id comes from prefs, with "1" as the default when none is stored.
            this.fragment.fetchFinalResult(PrefsHelper.get("test_id", "1"));
        } else {
            Toast.makeText(this.activity, "Response Null", Toast.LENGTH_LONG).show();
        }

    }
}
