package com.fensaro.calenderModule.templetModule;

import com.fensaro.common.utils.CommonUtils;

import e.a.a.x;

/**
 * On a failed request only the progress dialog closes; the form stays open and filled.
 */
class AddEditErrorListener implements e.a.a.s.a_2 {
    final AddEditTemplateActivity activity;

    AddEditErrorListener(AddEditTemplateActivity addEditTemplateActivity) {
        this.activity = addEditTemplateActivity;
    }

    @Override
    public void a(x error) {
        CommonUtils.dismissProgressDialog();
    }
}
