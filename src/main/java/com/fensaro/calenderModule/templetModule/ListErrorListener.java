package com.fensaro.calenderModule.templetModule;

import android.app.ProgressDialog;
import android.util.Log;

import e.a.a.x;

class ListErrorListener implements e.a.a.s.a_2 {
    final ProgressDialog dialog;
    final TemplateListingActivity activity;

    ListErrorListener(TemplateListingActivity templateListingActivity, ProgressDialog progressDialog) {
        this.activity = templateListingActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void a(x error) {
        Log.i(TemplateListingActivity.TAG, "onErrorResponse: " + error);

        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // Reset so the next scroll can retry; isLoading and the lists stay as they were.
        activity.isRequesting = false;
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
