package com.fensaro.calenderModule.templetModule;

import com.fensaro.common.utils.CommonUtils;

import com.android.volley.VolleyError;

/**
 * On a failed request only the progress dialog closes; the form stays open and filled.
 */
class AddEditErrorListener implements com.android.volley.Response.ErrorListener {
    final AddEditTemplateActivity activity;

    AddEditErrorListener(AddEditTemplateActivity addEditTemplateActivity) {
        this.activity = addEditTemplateActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();
    }
}
