package com.fensaro.calenderModule.templetModule;

import com.fensaro.common.utils.CommonUtils;

import com.android.volley.VolleyError;

/**
 * On a failed request the progress dialog closes and a message is shown; the form stays open and filled.
 */
class AddEditErrorListener implements com.android.volley.Response.ErrorListener {
    final AddEditTemplateActivity activity;

    AddEditErrorListener(AddEditTemplateActivity addEditTemplateActivity) {
        this.activity = addEditTemplateActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.show404Error(error, activity);
    }
}
