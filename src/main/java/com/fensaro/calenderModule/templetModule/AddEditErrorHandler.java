package com.fensaro.calenderModule.templetModule;

import com.fensaro.common.utils.CommonUtils;

import com.android.volley.VolleyError;

/**
 * Closes the progress dialog and shows a message; the entered title and description are kept for
 * another try.
 */
class AddEditErrorHandler implements com.android.volley.Response.ErrorListener {
    final AddEditTemplateActivity activity;

    AddEditErrorHandler(AddEditTemplateActivity addEditTemplateActivity) {
        this.activity = addEditTemplateActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.show404Error(error, activity);
    }
}
