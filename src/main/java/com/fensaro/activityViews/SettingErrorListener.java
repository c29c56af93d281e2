package com.fensaro.activityViews;

import com.fensaro.common.utils.CommonUtils;

// Error listener for the settings screen requests
class SettingErrorListener implements e.a.a.s.a_2 {
    final SettingActivity activity;
    // Constructor to initialize the listener with the parent activity
    SettingErrorListener(SettingActivity act) {
        activity = act;
    }

    /**
     * Failures are silent: the progress dialog is closed, and the user gets no message.
     */
    @Override
    public void a(e.a.a.x error) {
        // Dismiss progress dialog on error
        CommonUtils.dismissProgressDialog();
    }
}
