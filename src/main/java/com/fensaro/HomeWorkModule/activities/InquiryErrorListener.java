package com.fensaro.HomeWorkModule.activities;

import com.fensaro.Utils.AppUtils;

/**
 * Handles a failed request for the subject list.
 */
class InquiryErrorListener implements e.a.a.s.a_2 {

    final AddHomeWorkActivity activity;

    InquiryErrorListener(AddHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.a.x error) {
        // Progress is dismissed before the shared error handling and the stack trace log.
        activity.dismissProgress();
        AppUtils.handleRequestError();
        error.printStackTrace();
    }
}
