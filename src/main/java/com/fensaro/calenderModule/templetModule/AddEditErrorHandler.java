package com.fensaro.calenderModule.templetModule;

import com.fensaro.common.utils.CommonUtils;

import e.a.a.x;

/**
 * Closes the progress dialog only; the entered title and description are kept for another try.
 */
class AddEditErrorHandler implements e.a.a.s.a_2 {
    final AddEditTemplateActivity activity;

    AddEditErrorHandler(AddEditTemplateActivity addEditTemplateActivity) {
        this.activity = addEditTemplateActivity;
    }

    @Override
    public void a(x error) {
        CommonUtils.dismissProgressDialog();
    }
}
