package com.fensaro.calenderModule.templetModule;

import android.app.ProgressDialog;
import android.util.Log;

import e.a.a.x;

class ReloadErrorListener implements e.a.a.s.a_2 {
    final ProgressDialog dialog;
    final TemplateListingActivity activity;

    ReloadErrorListener(TemplateListingActivity templateListingActivity, ProgressDialog progressDialog) {
        this.activity = templateListingActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void a(x error) {
        Log.i(TemplateListingActivity.TAG, "onErrorResponse: " + error);

        // Only the dialog closes; lists, needsRefresh, isRequesting and the refresh spinner are
        // left as they are.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
