package com.fensaro.HomeWorkModule.activities;

import com.fensaro.Utils.AppUtils;

/**
 * Handles a failed request on the attachment screen.
 */
class HomeWorkAttachmentErrorListener implements e.a.a.s.a_2 {

    final HomeWorkAttachmentActivity activity;

    HomeWorkAttachmentErrorListener(HomeWorkAttachmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.a.x error) {
        // Progress is dismissed before the shared error handling, so the screen is not left
        // waiting.
        activity.dismissProgress();
        AppUtils.handleRequestError();
        error.printStackTrace();
    }
}
