/*
 * Handles the class-list response. On status 0 it caches the raw JSON under class_list1 in
 * preferences and fills the view's class spinner from it.
 */
package com.fensaro.calenderModule;

import com.fensaro.common.utils.CommonUtils;

import app.storage.prefs.PrefsHelper;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class AttendenceViewResponseListener implements Listener<JSONObject> {
    final AttendenceView view;

    AttendenceViewResponseListener(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void onResponse(JSONObject response) {
        // progressDialog is cancelled on every response. The shared progress dialog is dismissed
        // only on status 0.
        if (this.view.progressDialog != null) {
            this.view.progressDialog.cancel();
        }

        // optInt gives 0 when status is absent, so a response without a status counts as success.
        if (response != null
                && response.optInt("status") == 0) {

            CommonUtils.dismissProgressDialog();
            // The whole response text is cached, not just the class list inside it.
            PrefsHelper.put("class_list1",
                    response.toString());
            PrefsHelper.commit();
            this.view.populateClassSpinner(response);
        }

    }
}
